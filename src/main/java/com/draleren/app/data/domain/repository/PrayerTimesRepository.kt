/*
 * Derives display values from a PrayerSchedule without suspending: the current date string, a
 * salah paired with a ContentType and Duration, and duration text.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.ui.screens.home.ContentType
import java.time.Duration

interface PrayerTimesRepository {
    fun getCurrentDate(): String
    fun getPrayerTime(prayerSchedule: PrayerSchedule): Triple<Salah, ContentType, Duration>
    fun formatDuration(duration: Duration): String
}
