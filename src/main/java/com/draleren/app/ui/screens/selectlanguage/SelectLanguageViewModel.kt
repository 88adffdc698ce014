/*
 * Handles a language pick by logging a tracking event, storing the choice in the cache, then
 * calling LanguageController.refreshApp. All three steps run in one coroutine launched in
 * viewModelScope, so the work is cancelled if the view model is cleared.
 */
package com.draleren.app.ui.screens.selectlanguage

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.util.LanguageController
import com.draleren.app.util.toDisplayName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val trackingRepository: TrackingRepository,
) : ViewModel() {

    fun onSelectLanguage(language: Language) = viewModelScope.launch {
        trackingRepository.track(
            "language_selector_pick_language",
            Bundle().apply { putString("value", language.toDisplayName()) },
        )
        // This step runs after tracking and before refreshApp, in that order, within the same
        // coroutine.
        cacheRepository.setLanguage(language)
        LanguageController.refreshApp(language)
    }
}
