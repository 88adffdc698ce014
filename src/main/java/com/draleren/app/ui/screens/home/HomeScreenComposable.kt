/*
 * Holds everything HomeScreen needs, namely a modifier, the current HomeUiState, nine navigation
 * callbacks and two event callbacks, and renders HomeScreen with them when invoked. The values are
 * fixed constructor properties, so showing a different state takes a new instance, and an old
 * instance keeps rendering the state it was built with.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draleren.app.data.domain.model.Salah

internal class HomeScreenComposable(
    private val modifier: Modifier,
    private val uiState: HomeUiState,
    private val navigateToSettings: () -> Unit,
    private val navigateToDonate: () -> Unit,
    private val navigateToSelectCity: () -> Unit,
    private val navigateToPrayerTime: () -> Unit,
    private val navigateToWudhu: () -> Unit,
    private val navigateToLearnRecitation: () -> Unit,
    private val navigateToSalahPreparation: () -> Unit,
    private val navigateToSalah: (Salah) -> Unit,
    private val navigateToPreferences: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onCitySelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each argument is passed on by name with no change, so a new HomeScreen parameter needs a
        // matching constructor property here.
        HomeScreen(
            modifier = modifier,
            uiState = uiState,
            navigateToSettings = navigateToSettings,
            navigateToDonate = navigateToDonate,
            navigateToSelectCity = navigateToSelectCity,
            navigateToPrayerTime = navigateToPrayerTime,
            navigateToWudhu = navigateToWudhu,
            navigateToLearnRecitation = navigateToLearnRecitation,
            navigateToSalahPreparation = navigateToSalahPreparation,
            navigateToSalah = navigateToSalah,
            navigateToPreferences = navigateToPreferences,
            onRefresh = onRefresh,
            onCitySelected = onCitySelected,
        )
    }
}
