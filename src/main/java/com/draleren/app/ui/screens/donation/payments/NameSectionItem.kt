/*
 * Wraps NameSection as a lazy-list item. It shows uiState.name and forwards every edit to onEvent
 * as PaymentsEvent.OnChangeName. The item scope argument goes unused.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class NameSectionItem(
    val uiState: PaymentsUiState,
    val onEvent: (event: PaymentsEvent) -> Unit,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        NameSection(
            name = uiState.name,
            onTextChange = { onEvent(PaymentsEvent.OnChangeName(it)) }
        )
    }
}
