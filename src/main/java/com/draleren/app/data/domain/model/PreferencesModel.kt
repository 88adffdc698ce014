package com.draleren.app.data.domain.model

/**
 * The stored salah preferences with the illustration and reciter choices built from them.
 */
data class PreferencesModel(
    val salahPreferences: PreferencesSalah,
    val salahImages: List<SalahImage>,
    val salahReciters: List<SalahReciter>,
)
