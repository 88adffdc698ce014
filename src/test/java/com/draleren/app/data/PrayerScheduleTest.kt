/*
 * Checks that picking Sarajevo leads the prayer-times view model to show today's times. The
 * expected times are computed independently with the adhan library, at fixed coordinates with the
 * Muslim World League method. Both sides are compared as HH:mm strings in the Europe/Sarajevo
 * zone.
 */
package com.draleren.app.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.draleren.app.closeApp
import com.draleren.app.stubs.ReplacementServers
import com.draleren.app.ui.screens.prayertimes.PrayerTimesViewModel
import com.draleren.app.ui.screens.selectcity.SelectCityEvent
import com.draleren.app.ui.screens.selectcity.SelectCityViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PrayerScheduleTest {
    @After
    fun close() = closeApp()

    @Test
    fun pickedCityStoresItsYearAndTodaysTimesReadBack() {
        ReplacementServers.start()
        val selectCity = launchViewModel<SelectCityViewModel>()
        selectCity.onEvent(SelectCityEvent.OnCitySelected("Sarajevo", "Bosnia and Herzegovina"))
        // The test waits until the pick is saved before launching the next view model, so that
        // view model reads the stored schedule.
        waitUntil { selectCity.state.isSaved }

        val prayerTimes = launchViewModel<PrayerTimesViewModel>()
        waitUntil { prayerTimes.state.prayerTimes.isNotEmpty() }
        val today = LocalDate.now()
        // The expected times for today are built from fixed Sarajevo coordinates and the Muslim
        // World League parameters.
        val expected = PrayerTimes(
            Coordinates(43.8563, 18.4131),
            DateComponents(today.year, today.monthValue, today.dayOfMonth),
            CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters
        )
        // The times are formatted in Sarajevo's zone, so the test passes whatever the machine's
        // own time zone is.
        val clock = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Europe/Sarajevo"))
        assertEquals("Sarajevo", prayerTimes.state.city)
        // Only the first six entries are compared, in the order fajr, sunrise, dhuhr, asr,
        // maghrib, isha; any entries after those are not checked.
        assertEquals(
            with(expected) { listOf(fajr, sunrise, dhuhr, asr, maghrib, isha) }.map { clock.format(it.toInstant()) },
            prayerTimes.state.prayerTimes.take(6).map { it.salahTime }
        )
    }
}
