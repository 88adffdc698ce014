/*
 * Fills its UI state once, at construction, with the recitation list from the local data
 * repository and exposes it as Compose state. It also sends a picked recitation's name to the
 * tracking repository.
 */
package com.draleren.app.ui.screens.learnrecitation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.draleren.app.data.domain.repository.LocalDataRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LearnRecitationViewModel @Inject constructor(
    localDataRepository: LocalDataRepository,
    private val trackingRepository: TrackingRepository
) : ViewModel() {

    /**
     * Backed by Compose snapshot state, so composables that read it recompose whenever the whole
     * object is reassigned.
     */
    var state by mutableStateOf(LearnRecitationUiState())

    init {
        // Runs once per view model instance, and copy keeps every other state field unchanged.
        state = state.copy(
            list = localDataRepository.getRecitationList()
        )
    }

    fun track(name: String) {
        // Puts the name under the key "value" and sends it with the event name
        // "recitations_pick_recitation".
        with(Bundle()) {
            putString("value", name)
            trackingRepository.track("recitations_pick_recitation", this)
        }
    }
}
