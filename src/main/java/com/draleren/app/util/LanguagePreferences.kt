/*
 * Keeps the chosen language in private shared preferences under one key and reads it back, turning
 * the stored name into a Language with toLanguage.
 */
package com.draleren.app.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.draleren.app.data.domain.model.Language

class LanguagePreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREF_NAME,
        Context.MODE_PRIVATE
    )

    fun saveLanguage(language: Language) {
        preferences.edit {
            putString(KEY_LANGUAGE, language.toString())
        }
    }

    fun getLanguage(): Language {
        // When nothing is stored this falls back to EN, and a stored name that toLanguage does not
        // match gives NOT_DEFINED.
        val languageName = preferences.getString(KEY_LANGUAGE, "EN") ?: "EN"
        return languageName.toLanguage()
    }

    companion object {
        private const val PREF_NAME = "language_preferences"
        private const val KEY_LANGUAGE = "language"
    }
}
