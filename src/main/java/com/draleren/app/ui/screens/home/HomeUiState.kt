package com.draleren.app.ui.screens.home

/**
 * Every field has a default, so an empty state already holds the full carousel.
 */
data class HomeUiState(
    val prayerTime: PrayerTime? = null,
    val prayerCarouselList: List<PrayerCarouselItem> = getPrayerCarouselList(),
    val appFriends: Int = 0,
    val showPaymentQuestionary: Boolean = false,
)
