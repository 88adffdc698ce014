/*
 * Shows the splash screen and, on first launch, a language picker, then starts MainActivity and
 * finishes itself. The stored language is read once, with a blocking call, before composition
 * decides whether the picker appears. Choosing a language stores it, logs a matching analytics
 * event and moves on.
 */
package com.draleren.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.draleren.app.data.domain.model.Language
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.util.toLanguage
import kotlinx.coroutines.runBlocking

class SplashActivity : ComponentActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        // The language stored through CacheRepository; NOT_DEFINED means first launch.
        val lang = runBlocking { cacheRepository.getLanguage() }

        setContent {
            AppTheme {
                // The chosen language is saved with a blocking write before navigating, so the
                // write completes before MainActivity starts; any code other than "EN" or "DE" is
                // logged as the Bosnian choice.
                SplashScreen(
                    onNavigateToMain = { navigateToMain() },
                    onChangeLanguage = { language ->
                        runBlocking { cacheRepository.setLanguage(language.toLanguage()) }
                        val eventName = when (language) {
                            "EN" -> "on_select_initial_english"
                            "DE" -> "on_select_initial_german"
                            else -> "on_select_initial_bosnian"
                        }
                        firebaseAnalytics.logEvent(eventName, null)
                        navigateToMain()
                    },
                    // No stored language yet means the picker is shown
                    showLanguagePicker = lang == Language.NOT_DEFINED
                )
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
