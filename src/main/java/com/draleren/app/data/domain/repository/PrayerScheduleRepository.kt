/*
 * Reads today's prayer schedule, or stores one for a city and country, handing back the schedule
 * inside a Result.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.remote.network.Result

interface PrayerScheduleRepository {
    suspend fun getTodayPraySchedule(): Result<PrayerSchedule>

    suspend fun storePrayerSchedule(city: String, country: String): Result<PrayerSchedule>
}
