/*
 * Stores app settings and one-shot flags in a single Preferences DataStore named
 * "app_preferences". Each value is read by taking first() of the data flow and written with edit.
 * Language, counters and flags are stored as primitives, while salah preferences are stored as one
 * JSON string. Three getters are consume-once: first launch, salah tutorial and payment
 * questionary return true on the first call and then write false, so later calls return false.
 * Absent keys fall back to a default inside each getter.
 */
package com.draleren.app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.model.PreferencesSalah
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.util.toLanguage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class CacheRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : CacheRepository {

    // Preference keys
    private val LANGUAGE_KEY = stringPreferencesKey("language")
    private val RECITATION_TUTORIAL_KEY = booleanPreferencesKey("recitationTutorial")
    private val APP_OPENING_KEY = intPreferencesKey("appOpening")
    private val FEEDBACK_SHOW_KEY = booleanPreferencesKey("feedback_show")
    private val SECONDS_KEY = intPreferencesKey("seconds")
    private val SALAH_TUTORIAL_KEY = booleanPreferencesKey("salah_tutorial")
    private val PREFERENCES_SALAH_KEY = stringPreferencesKey("preferences_salah")
    private val FIRST_TIME_LAUNCH = booleanPreferencesKey("first_time_launch")
    private val PAYMENT_QUESTIONARY = booleanPreferencesKey("payment_questionary")

    // Get or create DataStore instance
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

    override suspend fun setLanguage(language: Language) {
        context.dataStore.edit { prefs ->
            prefs[LANGUAGE_KEY] = language.toString()
        }
    }

    override suspend fun getLanguage(): Language {
        // A missing key reaches toLanguage as an empty string, so toLanguage decides the fallback
        // language.
        val languageString = context.dataStore.data.map { prefs ->
            prefs[LANGUAGE_KEY] ?: ""
        }.first()

        return languageString.toLanguage()
    }

    override suspend fun incrementAppOpening(): Boolean {
        // The counter and the feedback flag come from the same snapshot, and only the counter is
        // written back.
        val prefs = context.dataStore.data.first()
        val currentValue = prefs[APP_OPENING_KEY] ?: 0
        val newValue = currentValue + 1
        val feedbackShown = prefs[FEEDBACK_SHOW_KEY] ?: false

        context.dataStore.edit { prefs ->
            prefs[APP_OPENING_KEY] = newValue
        }

        // For example, a stored 8 becomes 9 and returns true if feedback is unset, while a stored
        // 7 becomes 8 and returns false; so the result is true from the ninth opening until
        // reviewPopUpSeen runs.
        return newValue > 8 && !feedbackShown
    }

    /**
     * This sets the flag that stops incrementAppOpening from returning true; the opening counter
     * keeps growing.
     */
    override suspend fun reviewPopUpSeen() {
        context.dataStore.edit { prefs ->
            prefs[FEEDBACK_SHOW_KEY] = true
        }
    }

    override suspend fun setSeconds(seconds: Int?) {
        // A Preferences Int cannot hold null, so null is stored as -1; getSeconds turns -1 back
        // into null, which means an actual value of -1 reads back as null.
        context.dataStore.edit { prefs ->
            prefs[SECONDS_KEY] = seconds ?: -1
        }
    }

    override suspend fun getSeconds(): Int? {
        val seconds = context.dataStore.data.map { prefs ->
            prefs[SECONDS_KEY] ?: -1
        }.first()

        // A missing key and a stored -1 both end up here as null.
        return if (seconds == -1) null else seconds
    }

    override suspend fun selectSalahPreferences(preferencesSalah: PreferencesSalah) {
        // The whole object is kept as one JSON string under a single key and decoded again by
        // getSalahPreferences.
        val preferencesSalahString = Json.encodeToString(PreferencesSalah.serializer(), preferencesSalah)
        context.dataStore.edit { prefs ->
            prefs[PREFERENCES_SALAH_KEY] = preferencesSalahString
        }
    }

    override suspend fun getSalahPreferences(): PreferencesSalah {
        return context.dataStore.data.map { prefs ->
            val preferencesSalahString = prefs[PREFERENCES_SALAH_KEY]
            if (preferencesSalahString == null) {
                PreferencesSalah()
            } else {
                // JSON that cannot be decoded falls back to the default PreferencesSalah instead
                // of throwing to the caller.
                try {
                    Json.decodeFromString(PreferencesSalah.serializer(), preferencesSalahString)
                } catch (e: Exception) {
                    PreferencesSalah()
                }
            }
        }.first()
    }

    override suspend fun isFirstTimeLaunch(): Boolean {
        val isFirstLaunch = context.dataStore.data.map { prefs ->
            prefs[FIRST_TIME_LAUNCH] ?: true
        }.first()

        // The edit runs only on the first true read, so later calls return false without writing.
        if (isFirstLaunch) {
            context.dataStore.edit { prefs ->
                prefs[FIRST_TIME_LAUNCH] = false
            }
        }

        return isFirstLaunch
    }

    override suspend fun showSalahTutorial(): Boolean {
        val show = context.dataStore.data.map { prefs ->
            prefs[SALAH_TUTORIAL_KEY] ?: true
        }.first()

        if (show) {
            context.dataStore.edit { prefs ->
                prefs[SALAH_TUTORIAL_KEY] = false
            }
        }

        return show
    }

    /**
     * Unlike showSalahTutorial, this read does not clear the flag, so it stays true until
     * hideRecitationTutorial is called.
     */
    override suspend fun showRecitationTutorial(): Boolean {
        return context.dataStore.data.map { prefs ->
            prefs[RECITATION_TUTORIAL_KEY] ?: true
        }.first()
    }

    override suspend fun hideRecitationTutorial() {
        context.dataStore.edit { prefs ->
            prefs[RECITATION_TUTORIAL_KEY] = false
        }
    }

    /**
     * This follows the same read-then-clear pattern as isFirstTimeLaunch, so the questionary is
     * offered at most once.
     */
    override suspend fun showPaymentQuestionary(): Boolean {
        val show = context.dataStore.data.map { prefs ->
            prefs[PAYMENT_QUESTIONARY] ?: true
        }.first()

        if (show) {
            context.dataStore.edit { prefs ->
                prefs[PAYMENT_QUESTIONARY] = false
            }
        }

        return show
    }
}
