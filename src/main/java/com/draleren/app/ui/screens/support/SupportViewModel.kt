/*
 * Keeps the support screen's state and turns each SupportEvent into a state update. A text edit
 * replaces the draft, and a submit sends the draft through FirebaseRepository. The repository
 * callback ends loading and then posts a localized success or error snackbar from viewModelScope.
 * The state is a Compose mutable state, so each assignment is seen by the screen.
 */
package com.draleren.app.ui.screens.support

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.SnackbarController
import com.draleren.app.util.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val firebaseRepository: FirebaseRepository
) : ViewModel() {

    /**
     * Each change assigns a new copy rather than mutating fields, so observers see every change.
     */
    var state by mutableStateOf(SupportUiState())

    fun onEvent(event: SupportEvent) {
        when(event) {
            is SupportEvent.OnChangeText -> {
                state = state.copy(text = event.text)
            }
            is SupportEvent.OnSubmit -> {
                // Loading is set before the request starts, so the screen can show the report as
                // pending.
                state = state.copy(isLoading = true)
                // A payment issue gets a fixed prefix. For example, "card declined" becomes
                // "Payment Problem: card declined", while the draft in state is left unchanged.
                val textToSend = if (event.isPaymentIssue) "Payment Problem: ${state.text}" else state.text
                firebaseRepository.reportProblem(textToSend) { success ->
                    if (success) {
                        state = state.copy(isLoading = false, success = true)
                        viewModelScope.launch {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(
                                    message = LocalizedResources.localized(R.string.support_success_message)
                                )
                            )
                        }
                    } else {
                        // On failure, success keeps its earlier value and only isLoading is reset.
                        state = state.copy(isLoading = false)
                        viewModelScope.launch {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(
                                    message = LocalizedResources.localized(R.string.support_error_message)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
