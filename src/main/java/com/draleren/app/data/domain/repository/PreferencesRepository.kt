/*
 * Reads the preferences model, and applies new salah preferences while returning the updated
 * model, so callers need not read it again.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.PreferencesModel
import com.draleren.app.data.domain.model.PreferencesSalah

interface PreferencesRepository {
    suspend fun getPreferencesModel(): PreferencesModel
    suspend fun updateSalahPreferences(preferencesSalah: PreferencesSalah): PreferencesModel
}
