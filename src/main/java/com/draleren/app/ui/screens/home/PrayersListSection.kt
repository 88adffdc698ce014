/*
 * Renders the prayer carousel from the state's list inside a lazy list item, starting at the
 * number taken from the current prayer's salah, and passes navigateToSalah on for taps.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.util.getNumber

internal class PrayersListSection(
    private val uiState: HomeUiState,
    private val navigateToSalah: (Salah) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Falls back to index 0 when the chain yields null, as it does with no prayer time.
        val currentPrayer = uiState.prayerTime?.salah?.getNumber() ?: 0
        PrayersList(
            prayerCarouselList = uiState.prayerCarouselList,
            initialIndex = currentPrayer,
            navigateToSalah = navigateToSalah,
        )
    }
}
