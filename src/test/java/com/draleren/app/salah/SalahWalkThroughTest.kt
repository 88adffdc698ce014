/*
 * Walks through the Compose salah screen opened from Home. It covers opening Fajr, playing a step,
 * autoplay with its pause countdown, what a swipe or the autoplay sheet does to that countdown,
 * how the pause setting and the tutorial persist, and a step without sound. App wraps the compose
 * rule with text waits and clicks, records each sound the shadow MediaPlayer asks about, gives
 * every sound a one-second length and stores English. Tests advance time by idling the main looper
 * for fixed milliseconds, so the one-second sound and the three-second pause decide what is on
 * screen at each check.
 */
package com.draleren.app.salah

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.MainActivity
import com.draleren.app.PrayerApplication
import com.draleren.app.R
import com.draleren.app.cacheRepository
import com.draleren.app.waitFor
import com.draleren.app.data.domain.model.Language
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Home in English, every sound one second long; [sounds] records the sounds set, in order. */
internal class App(private val compose: ComposeTestRule) {
    val app = ApplicationProvider.getApplicationContext<PrayerApplication>()
    /**
     * Appended by the media info provider in init, so last() is the most recent source the player
     * asked about.
     */
    val sounds = mutableListOf<DataSource>()

    init {
        // The provider and the language are both set when App is built, before a test launches
        // MainActivity.
        ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        runBlocking { app.cacheRepository.setLanguage(Language.EN) }
    }

    /**
     * Turns a raw resource id into the DataSource for its android.resource URI, for comparing with
     * entries of sounds.
     */
    fun sound(id: Int) = DataSource.toDataSource("android.resource://${app.packageName}/$id")

    /**
     * Waits up to 10 seconds for at least one node with this exact text; compose.waitUntil throws
     * a timeout if none appears.
     */
    fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits first, then clicks; onNodeWithText fails if the text matches more than one node.
     */
    fun click(text: String) = waitFor(text).also { compose.onNodeWithText(text).performClick() }

    /** Opens a salah from Home's carousel and dismisses the tutorial if it shows. */
    fun openSalah(name: String, tutorial: Boolean = true) {
        waitFor(name)
        compose.onNodeWithText(name).performClick()
        // The dismiss label is read from resources, so the click follows the app's own string.
        if (tutorial) click(app.getString(R.string.app_salah_change_page_dismiss))
    }

    /**
     * Opens the autoplay sheet, flips its only toggleable node and closes the sheet with Done.
     * onNode(isToggleable()) needs that node to be the only one.
     */
    fun setPauseOnTheSheet() {
        compose.onNodeWithContentDescription("Autoplay").performClick()
        compose.onNode(isToggleable()).performClick()
        click("Done")
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class SalahWalkThroughTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: App

    @Before
    fun setUp() {
        app = App(compose)
    }

    @Test
    fun fajrOpensWithItsPagesAndPlaysTheFirstStep() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openSalah("Fajr")
            // Fajr has 24 pages, and the first step's sound is tekbir.
            app.waitFor("1 / 24")
            compose.onNodeWithContentDescription("Listen").performClick()
            compose.onNodeWithContentDescription("Stop").assertExists()
            assertEquals(app.sound(R.raw.tekbir), app.sounds.last())
        }
    }

    @Test
    fun autoplayAdvancesAfterThePause() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openSalah("Fajr")
            app.setPauseOnTheSheet()
            compose.onNodeWithContentDescription("Listen").performClick()
            // At 1.5 s the one-second sound has ended and the pause countdown shows 3.
            ShadowLooper.idleMainLooper(1_500, TimeUnit.MILLISECONDS)
            compose.onNodeWithText("3").assertExists()
            // At 4.5 s in total the pause is over, so page 2 must be playing subhaneke.
            ShadowLooper.idleMainLooper(3_000, TimeUnit.MILLISECONDS)
            app.waitFor("2 / 24")
            assertEquals(app.sound(R.raw.subhaneke), app.sounds.last())
            compose.onNodeWithContentDescription("Stop").assertExists()
        }
    }

    @Test
    fun aSwipeOrOpeningTheAutoplaySheetEndsTheRunningCountdown() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openSalah("Fajr")
            app.setPauseOnTheSheet()
            compose.onNodeWithContentDescription("Listen").performClick()
            ShadowLooper.idleMainLooper(1_500, TimeUnit.MILLISECONDS)
            compose.onNodeWithText("3").assertExists()
            // The next step plays and counts down anew; the first step's countdown moves nothing.
            compose.onRoot().performTouchInput { swipeLeft() }
            ShadowLooper.idleMainLooper(3_000, TimeUnit.MILLISECONDS)
            compose.onNodeWithText("2 / 24").assertExists()
            // With the sheet open nothing advances, and the countdown is gone.
            compose.onNodeWithContentDescription("Autoplay").performClick()
            // Six seconds with the sheet open is longer than one sound plus the pause, so any
            // advance would have shown.
            ShadowLooper.idleMainLooper(6_000, TimeUnit.MILLISECONDS)
            compose.onNodeWithText("2 / 24").assertExists()
            compose.onNodeWithText(app.app.getString(R.string.app_salah_pause_tutorial)).assertDoesNotExist()
        }
    }

    @Test
    fun pauseSettingPersistsAndTheTutorialShowsOnce() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openSalah("Fajr")
            app.setPauseOnTheSheet()
            // The sheet stores the seconds through the main looper: run it until they are stored.
            compose.waitFor { runBlocking { app.app.cacheRepository.getSeconds() } == 3 }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // tutorial = false, because the tutorial must not reappear; the assertion below checks
            // that.
            app.openSalah("Fajr", tutorial = false)
            app.waitFor("1 / 24")
            compose.onNodeWithText(app.app.getString(R.string.app_salah_change_page_dismiss)).assertDoesNotExist()
            compose.onNodeWithContentDescription("Autoplay").performClick()
            // The sheet must show the three seconds stored in the first launch.
            app.waitFor("3 seconds")
        }
    }

    @Test
    fun stepWithoutSoundDoesNotReplayThePreviousSound() {
        ActivityScenario.launch(MainActivity::class.java).use {
            app.openSalah("Fajr")
            // Ten left swipes from page 1 reach page 11, a step with no sound.
            repeat(10) { compose.onRoot().performTouchInput { swipeLeft() } }
            app.waitFor("11 / 24")
            compose.onNodeWithContentDescription("Listen").performClick()
            // The button still reads Listen, not Stop, after the tap.
            compose.onNodeWithContentDescription("Listen").assertExists()
        }
    }
}
