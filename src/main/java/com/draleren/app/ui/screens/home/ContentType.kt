/*
 * Seven values naming consecutive spans of a day, from Fajr around to Fajr.
 */
package com.draleren.app.ui.screens.home

enum class ContentType {
    FAJR_SUNRISE,
    SUNRISE_DHUHR,
    DHUHR_ASR,
    ASR_MAGHRIB,
    MAGHRIB_ISHA,
    ISHA_MIDNIGHT,
    MIDNIGHT_FAJR
}
