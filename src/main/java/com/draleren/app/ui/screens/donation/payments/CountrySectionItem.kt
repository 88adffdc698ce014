/*
 * Wraps CountrySection as a single lazy-list item. It passes the country code from uiState and
 * hands showCountrySheet on unchanged. The item scope is ignored.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CountrySectionItem(
    val uiState: PaymentsUiState,
    val showCountrySheet: () -> Unit,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        CountrySection(
            country = uiState.countryCode,
            showCountrySheet = showCountrySheet
        )
    }
}
