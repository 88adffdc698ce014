/*
 * Checks SplashActivity's two launch paths. With no stored language it asks for one, stores the
 * pick and starts MainActivity. With a stored language it shows no picker and starts MainActivity
 * straight away. The next started activity is read from the application's shadow by class name.
 */
package com.draleren.app.legacy

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.MainActivity
import com.draleren.app.PrayerApplication
import com.draleren.app.SplashActivity
import com.draleren.app.cacheRepository
import com.draleren.app.storedLanguage
import com.draleren.app.data.domain.model.Language
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<PrayerApplication>()

    /**
     * Null when no activity was started, so the equality assertion fails rather than throwing.
     */
    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchPicksStoresAndGoesOn() {
        ActivityScenario.launch(SplashActivity::class.java).use {
            compose.onNodeWithText("English").performClick()
            compose.onNodeWithText("Continue").performClick()
            assertEquals(Language.EN, storedLanguage())
            assertEquals(MainActivity::class.java.name, startedActivity())
        }
    }

    @Test
    fun storedLanguageGoesStraightOn() {
        // The language is stored before launch, so Splash finds it when it starts.
        runBlocking { app.cacheRepository.setLanguage(Language.DE) }
        ActivityScenario.launch(SplashActivity::class.java).use {
            // waitForIdle lets Splash finish its start-up work before the test checks that the
            // Continue button is absent.
            compose.waitForIdle()
            compose.onNodeWithText("Continue").assertDoesNotExist()
            assertEquals(MainActivity::class.java.name, startedActivity())
        }
    }
}
