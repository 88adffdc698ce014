// Stand-in for the prayer-times API (ApiConstants.PRAYER_SCHEDULE_BASE_URL): replacement server
// answering GET {year}?city=&country= with a year of days grouped by month, computed with adhan.
package com.draleren.app.stubs

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.SunnahTimes
import com.batoulapps.adhan.data.DateComponents
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

internal class PrayerTimesApiServer(private val countries: List<StubCountry>) : HttpHandler {

    override fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val city = countries.find { it.country.equals(query["country"], ignoreCase = true) }
            ?.cities?.find { it.name.equals(query["city"], ignoreCase = true) }
            ?: return exchange.answer(400, mapOf("code" to 400, "status" to "BAD_REQUEST", "data" to "Unable to find city"))
        val year = exchange.requestURI.path.substringAfterLast('/').toInt()
        val days = generateSequence(LocalDate.of(year, 1, 1)) { it.plusDays(1) }.takeWhile { it.year == year }
        val months = days.groupBy { it.monthValue.toString() }.mapValues { (_, dates) -> dates.map { day(city, it) } }
        exchange.answer(200, mapOf("code" to 200, "status" to "OK", "data" to months))
    }

    private fun day(city: StubCity, date: LocalDate): Map<String, Any> {
        val times = PrayerTimes(
            Coordinates(city.latitude, city.longitude),
            DateComponents(date.year, date.monthValue, date.dayOfMonth),
            CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters
        )
        // Midnight and last third split the night from Maghrib (sunset) to the next day's Fajr.
        val night = SunnahTimes(times)
        val clock = CLOCK.withZone(ZoneId.of(city.timezone))
        fun format(time: Date) = clock.format(time.toInstant())
        val hijri = HijrahDate.from(date)
        return mapOf(
            "timings" to mapOf(
                "Fajr" to format(times.fajr),
                "Sunrise" to format(times.sunrise),
                "Dhuhr" to format(times.dhuhr),
                "Asr" to format(times.asr),
                "Maghrib" to format(times.maghrib),
                "Isha" to format(times.isha),
                "Midnight" to format(night.middleOfTheNight),
                "Lastthird" to format(night.lastThirdOfTheNight)
            ),
            "date" to mapOf(
                "readable" to date.format(READABLE),
                "gregorian" to mapOf("date" to date.format(GREGORIAN), "format" to "DD-MM-YYYY"),
                "hijri" to mapOf(
                    "day" to "%02d".format(hijri.get(ChronoField.DAY_OF_MONTH)),
                    "month" to mapOf("en" to HIJRI_MONTHS[hijri.get(ChronoField.MONTH_OF_YEAR) - 1]),
                    "year" to hijri.get(ChronoField.YEAR).toString()
                )
            ),
            "meta" to mapOf("method" to mapOf("name" to "Muslim World League"))
        )
    }

    private companion object {
        val CLOCK: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm (z)", Locale.ENGLISH)
        val READABLE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        val GREGORIAN: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val HIJRI_MONTHS = listOf(
            "Muharram", "Safar", "Rabi al-awwal", "Rabi al-thani", "Jumada al-ula", "Jumada al-akhirah",
            "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qidah", "Dhu al-Hijjah"
        )
    }
}
