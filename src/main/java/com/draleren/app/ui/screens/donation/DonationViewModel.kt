/*
 * Loads campaign donors from FirebaseRepository, turns them into a Compose-observed
 * DonationUiState, and forwards screen events to TrackingRepository. getData launches in
 * viewModelScope. On error it shows a snackbar whose retry action calls getData again. On success,
 * buildUiState sorts and totals the donors and replaces state through copy.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.model.UserInfo
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.remote.network.Result
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.SnackbarAction
import com.draleren.app.util.SnackbarController
import com.draleren.app.util.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DonationViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val firebaseRepository: FirebaseRepository
) : ViewModel() {

    /**
     * Compose state, so each reassignment recomposes its readers; buildUiState is the only code
     * here that replaces it.
     */
    var state by mutableStateOf(DonationUiState())

    fun track(event: String) {
        trackingRepository.track(event)
    }

    fun getData() {
        viewModelScope.launch {
            when (val response = firebaseRepository.getCampaignInfo()) {
                is Result.Error -> {
                    // State is left unchanged on error. Retry restarts the whole fetch, and a null
                    // message falls back to the generic localized error.
                    SnackbarController.sendEvent(
                        event = SnackbarEvent(
                            message = response.message ?: LocalizedResources.localized(R.string.generic_error),
                            action = SnackbarAction(
                                name = LocalizedResources.localized(R.string.buton_retry),
                                action = {
                                    getData()
                                }
                            )
                        )
                    )
                }

                is Result.Success -> {
                    buildUiState(response.data ?: emptyList())
                }
            }
        }
    }

    private fun buildUiState(usersList: List<UserInfo>) {
        // An empty or null result keeps the previous state, including any users already shown.
        if (usersList.isEmpty()) {
            return
        }

        val users = usersList.sortedByDescending { it.contribution }
        val totalCollected = users.sumOf { it.contribution }
        val goalEur = 5000
        // The ratio is clamped to 0..1 before scaling, so 1200 collected gives 24f and 6500 gives
        // 100f.
        val percentage = ((totalCollected / goalEur.toFloat()).coerceIn(0f, 1f)) * 100
        state = state.copy(users = users, totalCollected = "€$totalCollected", progress = percentage)
    }
}
