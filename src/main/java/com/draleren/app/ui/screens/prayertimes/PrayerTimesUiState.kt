/*
 * Screen state whose defaults are empty strings, an empty list, a null period and not loading,
 * giving a blank state.
 */
package com.draleren.app.ui.screens.prayertimes

import com.draleren.app.ui.screens.home.ContentType

data class PrayerTimesUiState(
    val city: String = "",
    val date: String = "",
    val hijriDate: String = "",
    val prayerTimes: List<PrayerTime> = emptyList(),
    val nextPrayerTimeTimer: String = "",
    val currentTimeOfDay: ContentType?  = null,
    val isLoading: Boolean = false
)
