/*
 * Holds the donation payment screen's state and turns UI events into state changes, tracking calls
 * and snackbar messages. Every change replaces the Compose-observed state with a modified copy, so
 * the screen recomposes from a single value. On creation it loads a localized country list. The
 * user then edits name, amount, message and country, and proceeding to payment asks the Firebase
 * repository for a Stripe checkout session. The session data stays in state until ClearSessionId
 * removes it, and the outcome arrives as OnPaymentSuccess, which records the donor, or
 * OnPaymentError, which is tracked and shown.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.model.countryList
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.remote.dto.UserInfoDto
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.SnackbarController
import com.draleren.app.util.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PaymentsViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val firebaseRepository: FirebaseRepository,
    private val cacheRepository: CacheRepository,
) : ViewModel() {

    /**
     * The screen reads this value, and each handler here writes it by copying the previous value,
     * so fields it doesn't touch are kept.
     */
    var state by mutableStateOf(PaymentsUiState())

    init {
        getCountrySuggestions()
    }

    /**
     * Single entry point for UI events; OnChangeAmount and OnTypeAmount both just store the new
     * amount.
     */
    fun onEvent(event: PaymentsEvent) {
        when (event) {
            is PaymentsEvent.OnProceedToPayment -> proceedToPayment()
            is PaymentsEvent.ClearSessionId -> state = state.copy(
                stripePaymentData = null,
            )

            is PaymentsEvent.OnPaymentSuccess -> {
                // Builds the donor record from the form fields as they stand when the success
                // event arrives; the callback then clears isLoading and stores whether the record
                // was created.
                firebaseRepository.createUserAfterPayment(
                    UserInfoDto(
                        contribution = state.amount,
                        message = state.message,
                        name = state.name,
                        countryCode = state.countryCode?.countryCode
                    )
                ) { isCreated ->
                    state = state.copy(
                        isLoading = false,
                        success = isCreated
                    )
                    // sendEvent is launched in a coroutine from inside a callback. The snackbar is
                    // shown only when the account was created, but success is
                    // updated either way.
                    viewModelScope.launch {
                        if (isCreated) {
                            SnackbarController.sendEvent(
                                SnackbarEvent(LocalizedResources.localized(R.string.payments_success_message))
                            )
                        }
                    }
                }
            }

            is PaymentsEvent.OnPaymentError -> {
                // Logs the error message as the event value, then clears the loading flag and
                // shows that same message to the user.
                trackingRepository.track(
                    event = "payment_error",
                    bundle = bundleOf("value" to event.message)
                )
                state = state.copy(
                    isLoading = false,
                )
                viewModelScope.launch {
                    SnackbarController.sendEvent(SnackbarEvent(event.message))
                }
            }

            is PaymentsEvent.OnChangeName -> state = state.copy(name = event.name)
            is PaymentsEvent.OnChangeAmount -> state = state.copy(amount = event.amount)
            is PaymentsEvent.OnTypeAmount -> state = state.copy(amount = event.amount)
            is PaymentsEvent.OnChangeMessage -> state = state.copy(message = event.message)

            is PaymentsEvent.OnChangeCountryCode -> state = state.copy(
                countryCode = event.countryCode
            )
        }
    }

    /**
     * Maps every country to a display item named in the cached language: EN uses the English name,
     * DE the German one, and any other language falls back to nameBs.
     */
    private fun getCountrySuggestions() = viewModelScope.launch {
        val language: Language = cacheRepository.getLanguage()
        val suggestions = countryList.map {
            CountryListItemUi(
                name = when (language) {
                    Language.EN -> it.nameEn
                    Language.DE -> it.nameDe
                    else -> it.nameBs
                },
                countryCode = it.code
            )
        }
        state = state.copy(
            countryList = suggestions
        )
    }

    private fun proceedToPayment() = viewModelScope.launch {
        trackingRepository.track(
            "payment_proceed_to_pay",
            bundleOf(
                "value" to state.amount,
                "item_name" to state.name,
            )
        )
        // Set before the request so the screen shows progress; the success and error callbacks
        // both reset it.
        state = state.copy(isLoading = true)
        // The amount is multiplied by 100 before it is sent, so a donation of 5 is requested as
        // 500.
        firebaseRepository.createStripeCheckoutSession(
            amount = state.amount * 100,
            onSuccess = {
                state =
                    state.copy(isLoading = false, stripePaymentData = it)
            },
            onError = { err ->
                state = state.copy(isLoading = false)
                viewModelScope.launch {
                    // Uses the localized generic error text when the error carries no message.
                    SnackbarController.sendEvent(
                        SnackbarEvent(
                            message = err.message ?: LocalizedResources.localized(R.string.generic_error)
                        )
                    )
                }
            }
        )
    }
}
