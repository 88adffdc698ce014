/*
 * Fills one list item with SalahSurah. It hands over the chosen surahs for each of the five
 * prayers and the available list, all read from uiState. Each pick arrives as a prayer-and-surah
 * pair and goes to onEvent as OnChangeSalahSurah.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draleren.app.ui.screens.preferences.PreferencesEvent.OnChangeSalahSurah

internal class PreferencesScreenSalahSurahItem(val uiState: PreferencesUiState, private val onEvent: (PreferencesEvent) -> Unit) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
    ) {
        SalahSurah(
            modifier = Modifier,
            fajr = uiState.fajrSurah,
            dhuhr = uiState.dhuhrSurah,
            asr = uiState.asrSurah,
            maghrib = uiState.maghribSurah,
            isha = uiState.ishaSurah,
            available = uiState.availableSurah,
            onSelectSurah = { salah, surah ->
                onEvent(OnChangeSalahSurah(salah, surah))
            }
        )


    }
}
