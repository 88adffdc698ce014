/*
 * Holds composable lambdas as properties of one object: a title showing the prayer times string
 * resource, a back arrow icon, a location pin icon, and a rendering of PrayerTimesScreen fed with
 * a fixed PrayerTimesUiState. Each lambda takes no parameters and returns Unit, so it can be
 * passed anywhere a plain composable slot is expected. The screen rendering builds its state
 * inline and passes empty navigation callbacks, so nothing outside this object is needed to draw
 * it.
 */
package com.draleren.app.ui.screens.prayertimes

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.screens.home.ContentType

/**
 * Each property is initialized once, when the object is first accessed, so every reference to it
 * gets the same lambda instance.
 */
internal object ComposableSingletons {
    val prayerTimesTitle: @Composable () -> Unit =
        @Composable {
            // The title is resolved with stringResource during composition, so it follows the
            // current configuration's locale.
            Text.Title.M(
                stringResource(R.string.app_prayer_times_title)
            )
        }

    val backIcon: @Composable () -> Unit =
        @Composable {
            // The content description is a fixed literal rather than a string resource, so screen
            // readers announce the same text in every locale.
            Icon(
                painter = painterResource(R.drawable.arrow_back_24px),
                contentDescription = "Localized description"
            )
        }

    val locationIcon: @Composable () -> Unit =
        @Composable {
            // Uses the same fixed content description as the back icon.
            Icon(
                painter = painterResource(R.drawable.location_on_24px),
                contentDescription = "Localized description"
            )
        }

    val prayerTimesScreenPreview: @Composable () -> Unit =
        @Composable {
            // Lists seven PrayerTime entries, one for each ContentType period from FAJR_SUNRISE
            // through MIDNIGHT_FAJR, each with its own drawable. currentTimeOfDay is set to
            // ISHA_MIDNIGHT, and isLoading keeps its default of false.
            val state = PrayerTimesUiState(
                city = "Stockholm",
                date = "10 August 2024",
                hijriDate = "10-Ramadan-1455",
                prayerTimes = listOf(
                    PrayerTime(
                        timeOfDay = ContentType.FAJR_SUNRISE,
                        salahTime = "04:30",
                        icon = R.drawable.fajr_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.SUNRISE_DHUHR,
                        salahTime = "04:30",
                        icon = R.drawable.sunrise_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.DHUHR_ASR,
                        salahTime = "04:30",
                        icon = R.drawable.dhuhr_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.ASR_MAGHRIB,
                        salahTime = "04:30",
                        icon = R.drawable.asr_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.MAGHRIB_ISHA,
                        salahTime = "04:30",
                        icon = R.drawable.maghrib_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.ISHA_MIDNIGHT,
                        salahTime = "04:30",
                        icon = R.drawable.isha_time_24px
                    ),
                    PrayerTime(
                        timeOfDay = ContentType.MIDNIGHT_FAJR,
                        salahTime = "04:30",
                        icon = R.drawable.midnight_time_24px
                    )
                ),
                nextPrayerTimeTimer = "Asr prayer in -02:40:29",
                currentTimeOfDay = ContentType.ISHA_MIDNIGHT
            )
            // Empty callbacks mean clicks on change city or back do nothing in this rendering.
            PrayerTimesScreen(
                uiState = state,
                onNavigateSelectCity = {},
                onNavigateBack = {}
            )
        }
}
