/*
 * Keeps the settings screen's language choice and sends user actions to the cache and analytics
 * repositories. On creation it loads the stored language in a coroutine, so the state shows the
 * default EN until that load finishes. A language change is persisted, logged, written to state
 * and then handed to LanguageController.refreshApp. Item clicks are logged with the item's name.
 */
package com.draleren.app.ui.screens.settings

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.util.LanguageController
import com.draleren.app.util.toDisplayName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val trackingRepository: TrackingRepository,
) : ViewModel() {
    /**
     * Compose snapshot state, replaced through copy so observers recompose on each change.
     */
    var state by mutableStateOf(SettingsUiState())

    init {
        viewModelScope.launch {
            // Overwrites the EN default with the cached language once this coroutine resumes.
            val language = cacheRepository.getLanguage()
            state = state.copy(languageSelected = language)
        }
    }

    /**
     * Logs a click as event "settings_click_item", with the item name under key "value".
     */
    fun track(name: String) {
        val bundle = Bundle().apply {
            putString("value", name)
        }
        trackingRepository.track("settings_click_item", bundle)
    }

    /**
     * Returns the launched Job so callers can join or cancel the work.
     */
    fun onEvent(event: SettingsEvent): Job = viewModelScope.launch {
        when (event) {
            is SettingsEvent.OnChangeLanguage -> {
                // Steps run in order in one coroutine: persist, track, update state, then refresh
                // the app.
                cacheRepository.setLanguage(event.language)
                val bundle = Bundle().apply {
                    // Logs the language's display name rather than the enum constant.
                    putString("value", event.language.toDisplayName())
                }
                trackingRepository.track("settings_change_language", bundle)
                state = state.copy(languageSelected = event.language)
                LanguageController.refreshApp(event.language)
            }
        }
    }

}
