/*
 * Wraps MessageSection as a lazy-list item. It shows uiState.message and reports each text change
 * to onEvent as PaymentsEvent.OnChangeMessage. The item scope goes unused.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MessageSectionItem(
    val uiState: PaymentsUiState,
    val onEvent: (event: PaymentsEvent) -> Unit,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        MessageSection(
            message = uiState.message,
            onTextChange = { onEvent(PaymentsEvent.OnChangeMessage(it)) }
        )
    }
}
