/*
 * Serializable prayer settings: a Surah list for each prayer field, plus one Reciter and one
 * Illustration; defaults let decoding succeed when fields are missing.
 */
package com.draleren.app.data.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesSalah(
    val fajrSurah: List<Surah> = listOf(),
    val dhuhrSurah: List<Surah> = listOf(),
    val asrSurah: List<Surah> = listOf(),
    val maghribSurah: List<Surah> = listOf(),
    val ishaSurah: List<Surah> = listOf(),
    val selectedReciter: Reciter = Reciter.ELVEDIN,
    val selectedIllustration: Illustration = Illustration.MALE_WHITE
)
