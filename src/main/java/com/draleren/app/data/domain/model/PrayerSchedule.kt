package com.draleren.app.data.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * One day's prayer times for a city; times are "HH:mm" text.
 */
@Entity
data class PrayerSchedule(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val date: LocalDate,
    val hijriDate: String,
    val city: String,
    val country: String,
    val method: String,
    val fajr: String,
    val sunrise: String,
    val dhuhr: String,
    val asr: String,
    val maghrib: String,
    val isha: String,
    val midnight: String,
    val lastThirdNight: String,
)
