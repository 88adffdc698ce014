/*
 * Chooses the prayer-time view for a lazy list item. When the state holds no prayer time, it shows
 * the initial view that leads to city selection; otherwise it shows the prayer time view with that
 * value.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PrayerTimeSection(
    private val uiState: HomeUiState,
    private val navigateToSelectCity: () -> Unit,
    private val navigateToPrayerTime: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val prayerTime = uiState.prayerTime
        if (prayerTime == null) {
            PrayerTimeInitial(navigateToSelectCity = navigateToSelectCity)
        } else {
            PrayerTime(
                navigateToPrayerTime = navigateToPrayerTime,
                prayerTime = prayerTime
            )
        }
    }
}
