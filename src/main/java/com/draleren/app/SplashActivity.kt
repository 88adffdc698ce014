package com.draleren.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.draleren.app.ui.theme.NamazTheme

class SplashActivity : ComponentActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        val sharedPref = getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)
        // An empty default, unlike BaseActivity's "BA", lets a missing key mean first launch.
        val lang = sharedPref.getString("language", "") ?: ""

        setContent {
            NamazTheme {
                SplashScreen(
                    onLoadingFinished = { navigateToMain() },
                    onLanguageSelected = { language ->
                        sharedPref.edit { putString("language", language) }
                        val eventName = when (language) {
                            "EN" -> "on_select_initial_english"
                            "DE" -> "on_select_initial_german"
                            else -> "on_select_initial_bosnian"
                        }
                        firebaseAnalytics.logEvent(eventName, null)
                        navigateToMain()
                    },
                    // No stored language yet means the picker is shown
                    isFirstLaunch = lang.isEmpty()
                )
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
