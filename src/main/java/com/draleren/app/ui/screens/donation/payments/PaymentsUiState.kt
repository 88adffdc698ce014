/*
 * Immutable donation payment screen state; defaults give an idle form, an amount of 10 and no
 * result.
 */
package com.draleren.app.ui.screens.donation.payments

import com.draleren.app.data.domain.model.StripePaymentData

/**
 * A null success is a third state, distinct from true and false.
 */
data class PaymentsUiState(
    val isLoading: Boolean = false,
    val name: String = "",
    val message: String = "",
    val amount: Int = 10,
    val stripePaymentData: StripePaymentData? = null,
    val success: Boolean? = null,
    val countryCode: CountryListItemUi? = null,

    val countryList: List<CountryListItemUi> = listOf()
)
