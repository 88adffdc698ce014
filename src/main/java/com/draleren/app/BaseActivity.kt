package com.draleren.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.repository.CacheRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import kotlinx.coroutines.runBlocking

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun attachBaseContext(newBase: Context) {
        // The locale must be applied here, before super, so resources loaded by this activity
        // resolve in the chosen language.
        super.attachBaseContext(newBase.withStoredLocale())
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
}

/**
 * The language stored through CacheRepository, for code that Hilt does not inject (attachBaseContext,
 * LocalizedResources, the older screens).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CacheRepositoryEntryPoint {
    fun cacheRepository(): CacheRepository
}

val Context.cacheRepository: CacheRepository
    get() = EntryPointAccessors.fromApplication(this, CacheRepositoryEntryPoint::class.java).cacheRepository()

/**
 * This context in the stored language. Until a language is chosen every screen falls back to
 * Bosnian. Copying the current configuration keeps density, orientation and other settings; only
 * the locale changes.
 */
fun Context.withStoredLocale(): Context {
    val locale = when (runBlocking { cacheRepository.getLanguage() }) {
        Language.EN -> Locale.ENGLISH
        Language.DE -> Locale.GERMAN
        else -> Locale("bs", "BA")
    }
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
