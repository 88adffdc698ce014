/*
 * Launch tests for MainActivity. Each test starts the activity with ActivityScenario and polls the
 * Compose tree or stored values through waitFor. They cover three cases: a stored language goes
 * straight to Home, a first run picks a language that is then stored and applied as the locale,
 * and the review prompt on the ninth opening.
 */
package com.draleren.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<PrayerApplication>()
    /**
     * This is the Bosnian choice's label on the first-run language picker.
     */
    private val bosnian = "Izaberite bosanski jezik"

    /**
     * The test polls until some node shows this text, for at most the waitFor limit.
     */
    private fun waitForText(text: String) = compose.waitFor { compose.shows(text) }

    @Test
    fun laterRunOpensHome() {
        // Storing a language marks this launch as a later run, so the picker should be skipped.
        runBlocking { app.cacheRepository.setLanguage(Language.DE) }
        // The greeting is read from resources instead of being hard-coded.
        ActivityScenario.launch(MainActivity::class.java).use { waitForText(app.getString(R.string.app_home_greeting)) }
    }

    @Test
    fun pickingALanguageStoresItAndLandsOnHome() {
        // No language is stored beforehand, so the launch is expected to open on the language
        // picker.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText(bosnian)
            compose.onNodeWithText(bosnian).performClick()
            waitForText("Odaberi grad da vidiš vremena namaza.")
            assertEquals(Language.BA, storedLanguage())
            // The choice must also switch the activity's locale, not only the stored value.
            scenario.onActivity { assertEquals(Locale("bs", "BA"), it.resources.configuration.locales[0]) }
        }
    }

    @Test
    fun theNinthOpeningAsksForAReviewAndLaterOnesDoNot() {
        runBlocking {
            app.cacheRepository.setLanguage(Language.EN)
            // With eight openings counted beforehand, this launch is expected to count as the
            // ninth.
            repeat(8) { app.cacheRepository.incrementAppOpening() }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor { FirebaseAnalytics.events.any { it.first == "feedback_shown" } }
            // Once the review flow has run, the seen flag stops further prompts. The check runs off
            // the main thread: a write blocking it would wait behind the view model's, which needs it.
            val io = CoroutineScope(Dispatchers.IO)
            // asksAgain starts as an already-completed true, so the first poll starts a real
            // increment.
            var asksAgain = io.async { true }
            compose.waitFor {
                // While the last increment reported true, another is started on IO. The loop ends
                // when one completes with false; for example, true, true, then false passes on the
                // third result.
                if (asksAgain.isCompleted && runBlocking { asksAgain.await() }) {
                    asksAgain = io.async { app.cacheRepository.incrementAppOpening() }
                }
                asksAgain.isCompleted && !runBlocking { asksAgain.await() }
            }
        }
    }
}
