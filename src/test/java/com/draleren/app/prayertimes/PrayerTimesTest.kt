/*
 * Picks Sarajevo, opens its prayer-times table and checks that only the current prayer's row is
 * drawn in a different colour. Times are found as text nodes matching HH:MM, sorted top to bottom
 * and parsed as LocalTime. The expected current row comes from comparing those times with the
 * clock. Native graphics mode lets the test read real pixels from the drawn window.
 */
package com.draleren.app.prayertimes

import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.selectcity.launchHome
import com.draleren.app.selectcity.pickCity
import com.draleren.app.shows
import com.draleren.app.waitFor
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrayerTimesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches a node when any of its Text entries is exactly two digits, a colon and two more
     * digits.
     */
    private val isTime = SemanticsMatcher("a time") { node ->
        node.config.getOrNull(Text)?.any { Regex("\\d\\d:\\d\\d").matches(it.text) } == true
    }

    @Test
    fun theTableShowsTodaysTimesWithTheCurrentPrayerMarked() {
        launchHome().use { scenario ->
            compose.onNodeWithText("Choose city").performClick()
            compose.pickCity("Sarajevo")
            compose.onNodeWithText("Sarajevo").performClick()
            compose.waitFor { compose.shows("Midnight") }
            compose.onNode(hasText("starts in", substring = true)).assertExists()

            // Rows from Fajr to Midnight; the current one is the last whose time has passed (Isha
            // at the latest), or Midnight before Fajr.
            val times = compose.onAllNodes(isTime).fetchSemanticsNodes()
                .sortedBy { it.boundsInWindow.top }.map { LocalTime.parse(it.config[Text][0].text) }
            // Seven rows are expected. Once sorted by position, index 0 is Fajr and index 6 is
            // Midnight.
            assertEquals(7, times.size)
            val now = LocalTime.now()
            // Example: at 14:00, with Dhuhr at 12:00 and Asr at 15:30, the last index in 0..5
            // whose time has passed is 2. Before Fajr no time has passed, so 6 is used.
            val current = (0..5).lastOrNull { now >= times[it] } ?: 6

            val labels = listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha", "Midnight")
            val rows = labels.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInWindow.center.y.toInt() }
            var colours = listOf<Int>()
            scenario.onActivity { activity ->
                val screen = activity.window.decorView.drawToBitmap()
                // Samples x = 2 at each row's vertical centre, near the left edge of the window.
                colours = rows.map { screen.getPixel(2, it) }
            }
            // Keeps the indices whose colour occurs only once. Six equal colours and a different
            // one at index 2 give [2], which must equal the current row.
            assertEquals(listOf(current), colours.indices.filter { i -> colours.count { it == colours[i] } == 1 })
        }
    }
}
