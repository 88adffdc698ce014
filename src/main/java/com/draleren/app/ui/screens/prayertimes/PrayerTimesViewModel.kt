/*
 * Loads today's prayer schedule when the ViewModel is created, maps it into a seven-row list of
 * prayer periods, and starts a ticker coroutine that refreshes the countdown to the next period
 * every 30 seconds. Every result goes through the single Compose-observed `state`, replaced by
 * `copy` so each write triggers recomposition. On failure it posts a snackbar whose retry action
 * runs the same load again. A later successful load cancels the previous ticker before starting
 * another.
 */
package com.draleren.app.ui.screens.prayertimes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.domain.repository.PrayerScheduleRepository
import com.draleren.app.data.domain.repository.PrayerTimesRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.remote.network.Result
import com.draleren.app.ui.screens.home.ContentType
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.SnackbarAction
import com.draleren.app.util.SnackbarController
import com.draleren.app.util.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class PrayerTimesViewModel @Inject constructor(
    private val prayerScheduleRepository: PrayerScheduleRepository,
    private val trackingRepository: TrackingRepository,
    private val prayerTimesRepository: PrayerTimesRepository
) : ViewModel() {

    /**
     * Holds the running ticker so a reload can cancel it; it stays null until the first non-null
     * schedule arrives.
     */
    private var updatePrayerTimeJob: Job? = null

    /**
     * Only this class writes `state` (private setter); the screen reads it and recomposes on each
     * replacement.
     */
    var state by mutableStateOf(PrayerTimesUiState())
        private set

    /**
     * Loading starts as soon as Hilt creates the ViewModel, so the screen does not need to trigger
     * the first load.
     */
    init {
        getTodayPrayerSchedule()
    }

    fun track() {
        trackingRepository.track("praying_times_click_change_city")
    }

    fun getTodayPrayerSchedule() {
        // Read synchronously before the coroutine starts, so the date shown is the one at call
        // time, not when the repository answers.
        val currentDate = prayerTimesRepository.getCurrentDate()

        viewModelScope.launch {
            state = state.copy(isLoading = true)
            when (val result = prayerScheduleRepository.getTodayPraySchedule()) {
                is Result.Success -> {
                    val todayPraySchedule = result.data

                    // Update prayer time
                    todayPraySchedule?.let {
                        // Cancel before replacing so a retry never leaves two tickers writing
                        // nextPrayerTimeTimer and currentTimeOfDay at once.
                        updatePrayerTimeJob?.cancel()
                        // The ticker is launched in the load coroutine's own scope, so it is a
                        // child of that coroutine and is cancelled along with `viewModelScope`
                        // when the ViewModel is cleared.
                        updatePrayerTimeJob = continuouslyUpdatePrayerTime(this, it)
                    }

                    // Update prayer times
                    todayPraySchedule?.apply {
                        // Seven rows in fixed order, each pairing a period with the time it
                        // starts: FAJR_SUNRISE shows `fajr`, and so on through MIDNIGHT_FAJR,
                        // which shows `midnight`.
                        state = state.copy(
                            city = city,
                            date = currentDate,
                            hijriDate = hijriDate,
                            prayerTimes = listOf(
                                PrayerTime(
                                    timeOfDay = ContentType.FAJR_SUNRISE,
                                    salahTime = fajr,
                                    icon = R.drawable.fajr_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.SUNRISE_DHUHR,
                                    salahTime = sunrise,
                                    icon = R.drawable.sunrise_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.DHUHR_ASR,
                                    salahTime = dhuhr,
                                    icon = R.drawable.dhuhr_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.ASR_MAGHRIB,
                                    salahTime = asr,
                                    icon = R.drawable.asr_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.MAGHRIB_ISHA,
                                    salahTime = maghrib,
                                    icon = R.drawable.maghrib_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.ISHA_MIDNIGHT,
                                    salahTime = isha,
                                    icon = R.drawable.isha_time_24px
                                ),
                                PrayerTime(
                                    timeOfDay = ContentType.MIDNIGHT_FAJR,
                                    salahTime = midnight,
                                    icon = R.drawable.midnight_time_24px
                                )
                            ),
                            isLoading = false
                        )
                    }
                }

                is Result.Error -> {
                    // Falls back to localized generic text when the error carries no message.
                    val errorMessage = result.message
                        ?: LocalizedResources.localized(R.string.generic_error)
                    val actionLabel = LocalizedResources.localized(R.string.buton_retry)
                    val event = SnackbarEvent(
                        message = errorMessage,
                        action = SnackbarAction(name = actionLabel) {
                            // Retry reruns the whole load, so `isLoading` is set true again and a
                            // success replaces the ticker.
                            getTodayPrayerSchedule()
                        }
                    )
                    SnackbarController.sendEvent(event)

                    // Only the loading flag is cleared; any previously shown city, times and
                    // running ticker are kept.
                    state = state.copy(isLoading = false)
                }
            }
        }
    }

    private fun continuouslyUpdatePrayerTime(
        scope: CoroutineScope,
        prayerSchedule: PrayerSchedule
    ) = scope.launch {
        // `isActive` is checked on each pass, and `delay` is also cancellable, so cancelling stops
        // the loop even mid-wait.
        while (isActive) {
            updatePrayerTime(prayerSchedule)
            // With a 30-second period, the displayed countdown can lag real time by up to 30
            // seconds.
            delay(30_000L)
        }
    }

    private fun updatePrayerTime(prayerSchedule: PrayerSchedule) {
        with(prayerTimesRepository) {
            // Destructuring takes the second and third components of the result and ignores the
            // first.
            val (_, type, remainingDuration) = getPrayerTime(prayerSchedule)
            val remainingTime = formatDuration(remainingDuration)
            // Both fields are written in one `copy`, so the screen never pairs a countdown from
            // one period with another period's type.
            state = state.copy(nextPrayerTimeTimer = remainingTime, currentTimeOfDay = type)
        }
    }
}
