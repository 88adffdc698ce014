/*
 * Immutable state of the preferences screen: images, reciters, the playing reciter, per-prayer
 * surah lists and the surahs available to pick.
 */
package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.SalahImage
import com.draleren.app.data.domain.model.SalahReciter
import com.draleren.app.data.domain.model.Surah

/**
 * Every field defaults to empty or null, so PreferencesUiState() is a valid blank state.
 */
data class PreferencesUiState(val images: List<SalahImage> = emptyList(), val reciters: List<SalahReciter> = emptyList(),
val currentPlaying: Reciter? = null, val fajrSurah: List<Surah> = emptyList(), val dhuhrSurah: List<Surah> = emptyList(),
val asrSurah: List<Surah> = emptyList(), val maghribSurah: List<Surah> = emptyList(),
val ishaSurah: List<Surah> = emptyList(),val availableSurah: List<Surah> = emptyList())
