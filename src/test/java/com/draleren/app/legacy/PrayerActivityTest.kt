/*
 * Drives PrayerActivity under Robolectric, with the main looper advanced by hand. It covers
 * paging, play and pause, the autoplay countdown, the pause-length sheet and the preparation page.
 * Each test launches the activity for a prayer index passed as the prayer extra, clicks binding
 * views, and advances the looper so the sound and countdown timers run. The one-second shadow
 * sound length makes those timings predictable. Settings are read from the shared preferences file
 * named by R.string.shared_preferences, under the keys seconds and autoplay. The play button's
 * state is read as the drawable resource it was created from.
 */
package com.draleren.app.legacy

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.PrayerActivity
import com.draleren.app.R
import com.draleren.app.cacheRepository
import com.draleren.app.data.domain.model.Language
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AndroidJUnit4::class)
class PrayerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is the same file the activity reads and writes. Tests put seconds here before launch,
     * and after the activity closes they read back seconds and autoplay.
     */
    private val prefs = app.getSharedPreferences(app.getString(R.string.shared_preferences), Context.MODE_PRIVATE)

    @Before
    fun sounds() {
        // Every placeholder sound plays for one second; the screens are in English.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        runBlocking { app.cacheRepository.setLanguage(Language.EN) }
    }

    /**
     * idle(0) runs the tasks already due, so the first page is bound before the test reads it.
     */
    private fun launch(prayer: Int) = ActivityScenario.launch<PrayerActivity>(
        Intent(app, PrayerActivity::class.java).putExtra("prayer", prayer)
    ).also { idle(0) }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper in 100 ms steps, ten seconds at most, until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) = repeat(100) { if (!condition()) idle(100) }

    /**
     * createdFromResId tells which drawable resource the button shows, for example
     * pause_control_icon while sound plays.
     */
    private fun PrayerActivity.icon() = shadowOf(binding.playPauseButton.drawable).createdFromResId

    @Test
    fun pagesPlaysAndPauses() {
        launch(1).onActivity {
            assertEquals("Opening takbir", it.binding.title.text)
            assertEquals("First rakah", it.binding.subTitle.text)
            it.binding.playPauseButton.performClick()
            // Forward is pressed while the sound plays; idle(1000) then lets the page change
            // settle.
            it.binding.forwardButton.performClick()
            idle(1000)
            assertEquals("Subhanaka", it.binding.title.text)
            // Paging stopped the sound.
            assertEquals(R.drawable.play_circle_24px, it.icon())
            it.binding.backwardButton.performClick()
            idle(1000)
            it.binding.playPauseButton.performClick()
            assertEquals(R.drawable.pause_control_icon, it.icon())
            it.binding.playPauseButton.performClick()
            assertEquals(R.drawable.play_circle_24px, it.icon())
        }
    }

    @Test
    fun autoplayCountsDownThenPlaysTheNextPage() {
        // A two-second pause, traced: the sound ends at 1000 ms and the countdown starts. At 1500
        // ms it is visible and reads 1. By 3100 ms (1500 + 1600) it has ended and the next page is
        // playing.
        prefs.edit().putInt("seconds", 2).apply()
        launch(2).onActivity {
            it.binding.continueSwitch.performClick()
            // With autoplay switched on, the forward button is disabled.
            assertEquals(false, it.binding.forwardButton.isEnabled)
            it.binding.playPauseButton.performClick()
            idle(1500)
            assertEquals(View.VISIBLE, it.binding.transitionComponent.visibility)
            assertEquals("1", it.binding.progressText.text)
            idle(1600)
            assertEquals(View.GONE, it.binding.transitionComponent.visibility)
            assertEquals("Al-Fatiha", it.binding.title.text)
            assertEquals(R.drawable.pause_control_icon, it.icon())
        }
        // Read after onActivity returns; toggling the switch must have stored autoplay as true.
        assertEquals(true, prefs.getBoolean("autoplay", false))
    }

    @Test
    fun leavingStopsPlaybackAndAutoplayGoesOnAfterReturning() {
        prefs.edit().putInt("seconds", 2).apply()
        val scenario = launch(1)
        scenario.onActivity {
            it.binding.continueSwitch.performClick()
            it.binding.playPauseButton.performClick()
        }
        // Moving to STARTED pauses the activity, and the sound must stop with it.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.onActivity { assertEquals(R.drawable.play_circle_24px, it.icon()) }
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.onActivity {
            idle(0)
            it.binding.playPauseButton.performClick()
            assertEquals(R.drawable.pause_control_icon, it.icon())
            // Waits up to ten seconds for the one-second sound to end and the countdown to appear.
            idleUntil { it.binding.transitionComponent.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, it.binding.transitionComponent.visibility)
        }
        // Left during the countdown: it starts over on return, then autoplay passes the page
        // without sound and plays the next one.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.onActivity {
            // Waits until the next page's title and the playing icon both hold, for up to ten
            // seconds.
            idleUntil { it.binding.title.text == "Al-Fatiha" && it.icon() == R.drawable.pause_control_icon }
            assertEquals(View.GONE, it.binding.transitionComponent.visibility)
            assertEquals("Al-Fatiha", it.binding.title.text)
            assertEquals(R.drawable.pause_control_icon, it.icon())
        }
    }

    @Test
    fun continueInfoStoresTheSeconds() {
        launch(2).onActivity {
            it.binding.infoIcon.performClick()
            idle(0)
            val sheet = it.supportFragmentManager.findFragmentByTag("continue_info_fragment")!!.requireView()
            // With no seconds stored, the sheet shows 3. Setting the progress updates the label
            // and stores the value, which getInt reads back after onActivity, with 3 as its
            // default.
            assertEquals("3 seconds", sheet.findViewById<TextView>(R.id.pauseDurationText).text)
            sheet.findViewById<SeekBar>(R.id.seekBar).progress = 5
            assertEquals("5 seconds", sheet.findViewById<TextView>(R.id.pauseDurationText).text)
        }
        assertEquals(5, prefs.getInt("seconds", 3))
    }

    @Test
    fun preparationHasNoPlayer() {
        // Index 0 is the preparation page, which has no player view.
        launch(0).onActivity {
            assertEquals(View.GONE, it.binding.mediaPlayerView.visibility)
            assertEquals("Preparation for prayer", it.binding.title.text)
        }
    }
}
