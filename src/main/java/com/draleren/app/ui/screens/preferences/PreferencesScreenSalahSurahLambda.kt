/*
 * Keeps every argument that SalahSurah needs as constructor fields, so the call can be made later
 * with no parameters. Unlike the list-item version, which wraps each selection in an
 * OnChangeSalahSurah event, this class passes onChangeSalahSurah to SalahSurah as the callback
 * itself. The per-prayer lists, the available list and the modifier are fixed at construction, so
 * changed data needs a new instance.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Surah

/**
 * Re-invokes [SalahSurah] with the captured arguments.
 */
internal class PreferencesScreenSalahSurahLambda(
    private val modifier: Modifier,
    private val fajrSurah: List<Surah>,
    private val dhuhrSurah: List<Surah>,
    private val asrSurah: List<Surah>,
    private val maghribSurah: List<Surah>,
    private val ishaSurah: List<Surah>,
    private val availableSurah: List<Surah>,
    private val onChangeSalahSurah: (Salah, Surah) -> Unit,
) {
    @Composable
    fun invoke() {
        SalahSurah(
            modifier = modifier,
            fajr = fajrSurah,
            dhuhr = dhuhrSurah,
            asr = asrSurah,
            maghrib = maghribSurah,
            isha = ishaSurah,
            available = availableSurah,
            onSelectSurah = onChangeSalahSurah,
        )
    }
}
