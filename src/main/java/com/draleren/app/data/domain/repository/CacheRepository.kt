/*
 * Declares suspending access to locally kept app state: a first-launch check, salah preferences,
 * language, an app-opening counter, tutorial and pop-up flags, and an optional seconds value.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.model.PreferencesSalah

interface CacheRepository {
    suspend fun isFirstTimeLaunch(): Boolean
    suspend fun selectSalahPreferences(salah: PreferencesSalah)
    suspend fun getSalahPreferences(): PreferencesSalah
    suspend fun setLanguage(language: Language)
    suspend fun getLanguage(): Language
    suspend fun incrementAppOpening(): Boolean
    suspend fun showRecitationTutorial(): Boolean
    suspend fun hideRecitationTutorial()
    suspend fun showSalahTutorial(): Boolean
    suspend fun reviewPopUpSeen()
    suspend fun showPaymentQuestionary(): Boolean
    /**
     * Takes and returns Int?, so callers may pass null and must handle null from getSeconds.
     */
    suspend fun setSeconds(seconds: Int?)
    suspend fun getSeconds(): Int?
}
