/*
 * Drives the Compose preferences screen reached from Home. It covers choosing a reciter and a
 * surah, playing a reciter sample, and checking that the walk-through then uses the chosen
 * reciter's sounds. Each test launches MainActivity, opens preferences through Home's Settings
 * tile and waits for the Reciter entry. It uses the shared App helper for waits, clicks and the
 * record of sounds set on the shadow MediaPlayer. Config fixes the screen at w360dp-h800dp.
 */
package com.draleren.app.preferences

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.MainActivity
import com.draleren.app.R
import com.draleren.app.salah.App
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class PreferencesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: App

    @Before
    fun setUp() {
        // A new App for each test starts an empty sound record and stores English before
        // MainActivity is launched.
        app = App(compose)
    }

    /** Home's preferences tile. */
    private fun openPreferences() {
        app.waitFor("Settings")
        // The tile is scrolled into view before it is clicked.
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        app.waitFor("Reciter")
    }

    /**
     * Sends back through the activity's OnBackPressedDispatcher, as a system back press would.
     */
    private fun ActivityScenario<MainActivity>.back() = onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun reciterAndSurahChoicesAreReadBackAfterReopening() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPreferences()
            app.click("Ismail")
            app.waitFor("An-Nasr")
            // Clicks the first of the nodes that show An-Nasr.
            compose.onAllNodesWithText("An-Nasr")[0].performClick()
            app.waitFor("Fajr: An-Nasr in both rakahs")
            it.back()
            openPreferences()
            app.waitFor("Fajr: An-Nasr in both rakahs")
            // The An-Nasr chip is offered only with Ismail's surahs.
            app.waitFor("An-Nasr")
        }
    }

    @Test
    fun aReciterSamplePlaysAndStops() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPreferences()
            // Index 1 picks the second Listen button; its sample must be R.raw.h_ihlas, the last
            // sound set.
            compose.onAllNodesWithText("Listen")[1].performClick()
            app.waitFor("Stop")
            assertEquals(app.sound(R.raw.h_ihlas), app.sounds.last())
            app.click("Stop")
            app.waitFor("Listen")
            // After Stop, all three Listen buttons are shown again.
            assertEquals(3, compose.onAllNodesWithText("Listen").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun theWalkThroughUsesTheChosenReciter() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPreferences()
            app.click("Ismail")
            app.waitFor("An-Nasr")
            it.back()
            app.openSalah("Fajr")
            compose.onNodeWithContentDescription("Listen").performClick()
            // With Ismail chosen, the first Fajr step must play h_tekbir, where the walk-through
            // test without a chosen reciter expects tekbir.
            assertEquals(app.sound(R.raw.h_tekbir), app.sounds.last())
        }
    }
}
