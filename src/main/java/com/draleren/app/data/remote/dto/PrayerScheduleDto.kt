/*
 * Groups lists of PrayerDay under string keys, and the map itself is non-null.
 */
package com.draleren.app.data.remote.dto

data class PrayerScheduleDto(
    val data: Map<String, List<PrayerDay>>
)
