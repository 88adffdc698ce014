package com.draleren.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun attachBaseContext(newBase: Context) {
        val sharedPref = newBase.getSharedPreferences(
            newBase.getString(R.string.shared_preferences),
            Context.MODE_PRIVATE
        )
        // The default covers both a missing key and a stored null, so every screen falls back to
        // Bosnian until a language is chosen.
        val lang = sharedPref.getString("language", "BA") ?: "BA"

        val locale = when (lang) {
            "EN" -> Locale.ENGLISH
            "DE" -> Locale.GERMAN
            else -> Locale("bs", "BA")
        }
        // The locale must be applied here, before super, so resources loaded by this activity
        // resolve in the chosen language.
        val context = newBase.createConfigurationContext(updateLocale(newBase, locale))
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, so logEvent must not be called before onCreate runs or the
        // lateinit field throws.
        firebaseAnalytics =  Firebase.analytics
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
    }

    fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    private fun updateLocale(context: Context, locale: Locale): Configuration {
        // Copying the current configuration keeps density, orientation and other settings; only
        // the locale changes.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return configuration
    }
}
