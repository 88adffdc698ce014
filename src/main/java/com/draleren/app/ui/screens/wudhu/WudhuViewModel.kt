/*
 * Loads the wudhu steps into Compose-observable state once, when the view model is created. It
 * also reports each step expand or collapse to the tracking repository under a single event name.
 */
package com.draleren.app.ui.screens.wudhu

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.data.domain.repository.LocalDataRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WudhuViewModel @Inject constructor(
    private val localDataRepository: LocalDataRepository,
    private val trackingRepository: TrackingRepository
) : ViewModel() {
    /**
     * Starts with an empty list, and because it is backed by mutableStateOf, each reassignment
     * recomposes whatever reads it.
     */
    var state: WudhuUiState by mutableStateOf(WudhuUiState())

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled if the view model is cleared before
            // it finishes. Until then, the screen sees the empty default list.
            state = state.copy(list = localDataRepository.getWudhuSteps())
        }
    }

    /**
     * The expanded flag is sent as "value".
     */
    fun track(index: Int, isItemExpanded: Boolean) {
        val params = Bundle()
        params.putInt("index", index)
        params.putBoolean("value", isItemExpanded)
        trackingRepository.track("wudhu_click_item", params)
    }
}
