/*
 * Works out where the current time falls in today's prayer schedule and how long remains until the
 * next boundary. It also formats the current date for the cached language and turns durations into
 * hour and minute text. The schedule's times are "HH:mm" strings that are parsed on every call.
 * Time is read from the system clock, so results change from one call to the next.
 */
package com.draleren.app.data.repository

import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.PrayerTimesRepository
import com.draleren.app.ui.screens.home.ContentType

import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.absoluteValue

import kotlinx.coroutines.runBlocking

@Singleton
class PrayerTimesRepositoryImpl @Inject constructor(
    private val cacheRepository: CacheRepository,
) : PrayerTimesRepository {

    /**
     * runBlocking blocks the calling thread until the suspending language lookup returns. English
     * and German get their own locales, and every other language falls back to Bosnian.
     */
    override fun getCurrentDate(): String = runBlocking {
        val date = LocalDate.now()
        date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", when (cacheRepository.getLanguage()) {
            Language.EN -> Locale.ENGLISH
            Language.DE -> Locale.GERMAN
            else -> Locale("bs", "BA")
        }))
    }

    /**
     * Returns which salah applies, which interval is shown, and the time left until that interval
     * ends.
     */
    override fun getPrayerTime(prayerSchedule: PrayerSchedule): Triple<Salah, ContentType, Duration> {
        val now = LocalTime.now()
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        // Each string must be 24-hour "HH:mm" text, or parse throws DateTimeParseException.
        val fajr = LocalTime.parse(prayerSchedule.fajr, timeFormatter)
        val sunrise = LocalTime.parse(prayerSchedule.sunrise, timeFormatter)
        val dhuhr = LocalTime.parse(prayerSchedule.dhuhr, timeFormatter)
        val asr = LocalTime.parse(prayerSchedule.asr, timeFormatter)
        val maghrib = LocalTime.parse(prayerSchedule.maghrib, timeFormatter)
        val isha = LocalTime.parse(prayerSchedule.isha, timeFormatter)

        // Ranges include both ends and the branches are checked in order. An instant equal to a
        // boundary, such as now == sunrise, therefore matches the earlier interval.
        return when {
            now in fajr..sunrise -> Triple(
                Salah.FAJR,
                ContentType.FAJR_SUNRISE,
                Duration.between(now, sunrise)
            )

            now in sunrise..dhuhr -> Triple(
                Salah.DHUHR,
                ContentType.SUNRISE_DHUHR,
                Duration.between(now, dhuhr)
            )

            // Example: now 13:00, dhuhr 12:30 and asr 15:45 give DHUHR_ASR with 2h45m remaining.
            now in dhuhr..asr -> Triple(
                Salah.DHUHR, 
                ContentType.DHUHR_ASR,
                Duration.between(now, asr)
            )

            now in asr..maghrib -> Triple(
                Salah.ASR,
                ContentType.ASR_MAGHRIB,
                Duration.between(now, maghrib)
            )

            now in maghrib..isha -> Triple(
                Salah.MAGHRIB,
                ContentType.MAGHRIB_ISHA,
                Duration.between(now, isha)
            )

            // Today's fajr time stands in for tomorrow's. Example: now 22:00 and fajr 04:30 give
            // 2h to midnight plus 4h30m, so 6h30m.
            now >= isha -> {
                // After Isha until before midnight, still Isha; show countdown to Fajr (tomorrow)
                val todayDate = LocalDate.now()
                val tomorrowStart = todayDate.plusDays(1).atStartOfDay()
                val tomorrowFajrTime = tomorrowStart
                    .plusHours(fajr.hour.toLong())
                    .plusMinutes(fajr.minute.toLong())

                // This adds the time left before midnight, so the total spans the day change.
                val fromNowToMidnight = if (now.atDate(todayDate).isBefore(tomorrowStart)) {
                    Duration.between(now.atDate(todayDate), tomorrowStart)
                } else Duration.ZERO
                val fromMidnightToFajr = Duration.between(tomorrowStart, tomorrowFajrTime)
                Triple(
                    Salah.ISHA,
                    ContentType.ISHA_MIDNIGHT,
                    fromNowToMidnight + fromMidnightToFajr
                )
            }

            else -> {
                // Midnight until Fajr -> remaining until Fajr
                Triple(
                    Salah.ISHA,
                    ContentType.MIDNIGHT_FAJR,
                    Duration.between(now, fajr)
                )
            }
        }
    }

    /**
     * toMinutes truncates any seconds and absoluteValue drops the sign. Example: 6h30m45s is 390
     * minutes, which formats as "06h 30m". More than 99 hours prints extra digits.
     */
    override fun formatDuration(duration: Duration): String {
        val minutes = duration.toMinutes().absoluteValue
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return String.format("%02dh %02dm", hours, remainingMinutes)
    }
}
