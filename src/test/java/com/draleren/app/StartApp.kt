/*
 * Runs the app as a launch would and records its first screen. The test waits up to ten seconds
 * for any text node, then lets Compose settle. It lists every text node in the unmerged semantics
 * tree and draws the window into a PNG. Native graphics mode is what lets drawToBitmap produce
 * real pixels.
 */
package com.draleren.app

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.stubs.ReplacementServers
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. Starts the replacement servers,
 * launches the launcher activity, prints the texts of the first screen and saves
 * target/screenshot.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Passing true reads the unmerged tree, so texts inside merged nodes such as button labels are
     * listed separately. A node can hold several texts, so the lists are flattened.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test
    fun start() {
        ReplacementServers.start()
        val app = ApplicationProvider.getApplicationContext<PrayerApplication>()
        // !! makes the test fail at once if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher's activity class is unknown to the test, so the scenario is typed as a
        // plain Activity.
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            compose.waitUntil(10_000) { texts().isNotEmpty() }
            // Waiting for idle after the first text appears lets pending recompositions finish
            // before printing and capture.
            compose.waitForIdle()
            println("First screen:\n" + texts().joinToString("\n"))
            scenario.onActivity { activity ->
                File("target/screenshot.png").outputStream().use {
                    // Quality 100 does not matter here: PNG is lossless and ignores the quality
                    // hint.
                    activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
    }
}
