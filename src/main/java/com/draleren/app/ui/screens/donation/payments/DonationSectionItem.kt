/*
 * Wraps DonationSection as a lazy-list item. It passes uiState.amount and turns each of its three
 * callbacks into a PaymentsEvent sent to onEvent.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DonationSectionItem(
    val uiState: PaymentsUiState,
    val onEvent: (event: PaymentsEvent) -> Unit,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // The arguments are positional, so the lambda order sets the events: change amount, typed
        // amount, then proceed.
        DonationSection(
            Modifier,
            uiState.amount,
            { onEvent(PaymentsEvent.OnChangeAmount(it)) },
            { onEvent(PaymentsEvent.OnTypeAmount(it)) },
            { onEvent(PaymentsEvent.OnProceedToPayment) }
        )
    }
}
