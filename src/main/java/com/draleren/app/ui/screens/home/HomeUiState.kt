/*
 * Holds the home screen's state: the current prayer time, the carousel entries, a friends count
 * and whether the payment questionnaire shows. By default the carousel lists five prayers from
 * FAJR to ISHA, each pairing a Salah with its illustration and label resources.
 */
package com.draleren.app.ui.screens.home

import com.draleren.app.R
import com.draleren.app.data.domain.model.Salah

data class HomeUiState(
    val prayerTime: PrayerTime? = null,
    val prayerCarouselList: List<PrayerCarouselItem> = getPrayerCarouselList(),
    val appFriends: Int = 0,
    val showPaymentQuestionary: Boolean = false,
)

/**
 * Builds a new list on each call, so every default HomeUiState gets its own list.
 */
fun getPrayerCarouselList() = listOf(
    PrayerCarouselItem(
        prayer = Salah.FAJR,
        icon = R.drawable.ilustration_fajar,
        label = R.string.app_salah_specific_salah0,
    ),
    PrayerCarouselItem(
        prayer = Salah.DHUHR,
        icon = R.drawable.ilustration_dhuhr,
        label = R.string.app_salah_specific_salah1,
    ),
    PrayerCarouselItem(
        prayer = Salah.ASR,
        icon = R.drawable.ilustration_asar,
        label = R.string.app_salah_specific_salah2,
    ),
    PrayerCarouselItem(
        prayer = Salah.MAGHRIB,
        icon = R.drawable.ilustration_maghrib,
        label = R.string.app_salah_specific_salah3,
    ),
    PrayerCarouselItem(
        prayer = Salah.ISHA,
        icon = R.drawable.ilustration_isha,
        label = R.string.app_salah_specific_salah4,
    ),
)
