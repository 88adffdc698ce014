/*
 * Drives the home screen state: on creation it loads today's prayer schedule, the campaign friend
 * count and the payment-banner flag, each in its own coroutine that writes a new copy of the
 * Compose-observed state. A loaded schedule starts a ticker that recomputes the next prayer and
 * its countdown every 30 seconds and fills the carousel times. Only one ticker is kept, because
 * each reload cancels the previous job before storing the new one. A failed schedule load shows a
 * snackbar whose retry action calls the same loader again.
 */
package com.draleren.app.ui.screens.home

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.data.domain.repository.PrayerScheduleRepository
import com.draleren.app.data.domain.repository.PrayerTimesRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.remote.network.Result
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
class HomeViewModel @Inject constructor(
    private val prayerScheduleRepository: PrayerScheduleRepository,
    private val trackingRepository: TrackingRepository,
    private val prayerTimesRepository: PrayerTimesRepository,
    private val firebaseRepository: FirebaseRepository,
    private val cacheRepository: CacheRepository,
) : ViewModel() {

    /**
     * Replaced through copy() rather than mutated, so each assignment triggers recomposition; the
     * concurrent coroutines each copy the latest value when they write.
     */
    var state by mutableStateOf(HomeUiState())

    /**
     * Holds the running ticker so a reload or onCleared can cancel it; null until a schedule has
     * loaded.
     */
    private var updatePrayerTimeJob: Job? = null

    init {
        getTodayPrayerSchedule()
        getAppFriends()
        showPaymentQuestionary()
    }

    fun onEvent(homeEvent: HomeEvent) {
        when (homeEvent) {
            is HomeEvent.RemoveReportPaymentBanner -> state = state.copy(showPaymentQuestionary = false)
        }
    }

    fun track(destination: String) {
        val params = Bundle().apply { putString("destination", destination) }
        trackingRepository.track("home_click_item", params)
    }

    /**
     * The cache flag is checked first, and the && short-circuits, so the remote call runs only
     * when the cache allows it; a null or error result counts as false.
     */
    private fun showPaymentQuestionary() = viewModelScope.launch {
        val showQuestionary = cacheRepository.showPaymentQuestionary()
        state = state.copy(
            showPaymentQuestionary = showQuestionary &&
                firebaseRepository.shouldShowReportPaymentBanner().data == true
        )
    }

    /**
     * The friend count is the number of campaign entries; an empty or null list and any error
     * leave the default in state.
     */
    private fun getAppFriends() = viewModelScope.launch {
        when (val result = firebaseRepository.getCampaignInfo()) {
            is Result.Success -> {
                val data = result.data.orEmpty()
                if (data.isNotEmpty()) {
                    state = state.copy(appFriends = data.size)
                }
            }

            is Result.Error -> Unit
        }
    }

    // PRAYER SCHEDULE API
    fun getTodayPrayerSchedule() {
        viewModelScope.launch {
            when (val result = prayerScheduleRepository.getTodayPraySchedule()) {
                is Result.Success -> {
                    // A successful result with null data starts no ticker and leaves any existing
                    // one running.
                    result.data?.let { prayerSchedule ->
                        // Cancel pending update job to restart it
                        updatePrayerTimeJob?.cancel()
                        // Launched in the outer coroutine's scope, so the ticker is a child of
                        // this load's job.
                        updatePrayerTimeJob =
                            continuouslyUpdatePrayerTime(this, prayerSchedule)
                    }
                }

                is Result.Error -> {
                    // The retry action re-runs the whole load, which restarts the ticker if it
                    // succeeds.
                    SnackbarController.sendEvent(
                        event = SnackbarEvent(
                            message = result.message ?: LocalizedResources.localized(R.string.generic_error),
                            action = SnackbarAction(
                                name = LocalizedResources.localized(R.string.buton_retry),
                                action = { getTodayPrayerSchedule() },
                            )
                        )
                    )
                }
            }
        }
    }

    private fun continuouslyUpdatePrayerTime(
        scope: CoroutineScope,
        prayerSchedule: PrayerSchedule,
    ) = scope.launch {
        // Stops once the job is cancelled; delay would also throw on cancellation.
        while (coroutineContext.isActive) {
            updatePrayerTime(prayerSchedule)
            delay(30000) // 30sec
        }
    }

    private fun updatePrayerTime(prayerSchedule: PrayerSchedule) {
        // The repository derives the next salah, the content type and the remaining duration from
        // the schedule and the current clock, so each tick can move to the next prayer.
        val (nextSalah, contentType, durationBeforeNextPrayer) =
            prayerTimesRepository.getPrayerTime(prayerSchedule)
        val currentDate = prayerTimesRepository.getCurrentDate()
        val prayerDuration =
            prayerTimesRepository.formatDuration(durationBeforeNextPrayer)

        // Only items already in the carousel get a time, so an empty list stays empty; the when
        // has no else, so a new Salah value needs its own branch here.
        val updatedPrayerCarouselList = state.prayerCarouselList.map { item ->
            when (item.prayer) {
                Salah.FAJR -> item.copy(salahTime = prayerSchedule.fajr)
                Salah.DHUHR -> item.copy(salahTime = prayerSchedule.dhuhr)
                Salah.ASR -> item.copy(salahTime = prayerSchedule.asr)
                Salah.MAGHRIB -> item.copy(salahTime = prayerSchedule.maghrib)
                Salah.ISHA -> item.copy(salahTime = prayerSchedule.isha)
            }
        }

        state = state.copy(
            prayerTime = PrayerTime(
                city = prayerSchedule.city,
                date = currentDate,
                hijriDate = prayerSchedule.hijriDate,
                salah = nextSalah,
                time = prayerDuration,
                contentType = contentType
            ),
            prayerCarouselList = updatedPrayerCarouselList
        )
    }

    /**
     * Stops the ticker when the screen's ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        updatePrayerTimeJob?.cancel()
    }
}
