/*
 * Turns the prayer-times DTO into one PrayerSchedule per day for the given city and country. Every
 * day list in the data map is walked, each day's date and timings are read with null-safe access,
 * and all days end up in one flat list. The city and country come from the caller, not the DTO, so
 * every schedule in a call carries the same place.
 */
package com.draleren.app.data.mapper

import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.remote.dto.PrayerScheduleDto
import com.draleren.app.util.extractTime
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun PrayerScheduleDto.toDomainModel(city: String, country: String): List<PrayerSchedule> {
    val prayerSchedules = mutableListOf<PrayerSchedule>()

    // Only the map's values are used; its keys are ignored.
    data.values.forEach { prayerDays ->
        prayerDays.forEach {
            // The gregorian date must be day, month and four-digit year joined by hyphens; a null
            // or differently shaped string makes LocalDate.parse throw, which stops the mapping of
            // the whole list.
            val date = LocalDate.parse(it.date?.gregorian?.date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
            // Joins day, English month name and year with hyphens; a missing hijri block gives an
            // empty string, while a null part inside it appears as the text null.
            val hijri = it.date?.hijri?.let { hijri ->
                "${hijri.day}-${hijri.month?.en}-${hijri.year}"
            } ?: ""
            val method = it.meta?.method?.name ?: ""
            // Each timing is read with a safe call, so extractTime still runs on a null receiver
            // when timings is absent.
            val fajr = it.timings?.Fajr.extractTime()
            val sunrise = it.timings?.Sunrise.extractTime()
            val dhuhr = it.timings?.Dhuhr.extractTime()
            val asr = it.timings?.Asr.extractTime()
            val maghrib = it.timings?.Maghrib.extractTime()
            val isha = it.timings?.Isha.extractTime()
            val midnight = it.timings?.Midnight.extractTime()
            val lastthirdnight = it.timings?.Lastthird.extractTime()

            val schedule = PrayerSchedule(
                date = date,
                hijriDate = hijri,
                city = city,
                country = country,
                method = method,
                fajr = fajr,
                sunrise = sunrise,
                dhuhr = dhuhr,
                asr = asr,
                maghrib = maghrib,
                isha = isha,
                midnight = midnight,
                lastThirdNight = lastthirdnight
            )

            prayerSchedules.add(schedule)
        }
    }
    // Empty when the data map holds no days.
    return prayerSchedules
}
