/*
 * Drives a step-by-step prayer screen: it loads the SalahModel pages for one Salah, publishes them
 * through one Compose state object and plays each page's sound through MediaPlayerManager.
 * initializeSalah must run first, because setPage and nextPage index into the list it fills. User
 * input arrives through onEvent, and page changes cancel progress and countdown jobs before
 * setPage loads the new sound. When a pause duration is set, an autopilot mode chains a finished
 * clip, a per-second countdown and a request for the next page through state.nextPage. User
 * actions and milestones are sent to TrackingRepository as named Bundle events.
 */
package com.draleren.app.ui.screens.salah

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.SalahModel
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.SalahRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.service.MediaPlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with the repositories and the shared media player manager.
 */
@HiltViewModel
class SalahViewModel
    @Inject
    constructor(
        private val salahRepository: SalahRepository,
        private val cacheRepository: CacheRepository,
        private val mediaPlayerManager: MediaPlayerManager,
        private val trackingRepository: TrackingRepository,
    ) : ViewModel() {
        // Snapshot state read by the UI; it is only replaced here, always through copy, so fields
        // a step does not touch carry over.
        var state by mutableStateOf(SalahUIState())
            private set

        // Pages for the current prayer; initializeSalah appends to it, and state.salahList holds
        // this same list.
        private val salahDataList = mutableListOf<SalahModel>()
        private var salahName: String = ""
        // True only when Play started playback while a pause duration existed; setPage reads it to
        // auto-play the next sound or schedule a countdown.
        private var isPlayingAutoPilot: Boolean = false

        private var audioProgressJob: Job? = null

        private var countdownJob: Job? = null

        // Seconds to wait between pages in autopilot; null means a finished clip just stops
        // playback.
        private var pauseDuration: Int? = null

        // Index of the shown page; only setPage assigns it, and nextPage reads it.
        private var currentPage: Int = 0

        init {
            // With a pause duration, a finished clip starts the countdown; without one, the UI is
            // marked as stopped.
            mediaPlayerManager.setOnSoundCompleteListener {
                pauseDuration?.let {
                    countdownJob = startCountdown()
                } ?: run {
                    state = state.copy(isPlaying = false)
                }
            }
        }

        private fun collectAudioProgress() {
            // Cancelling the old collector first keeps at most one job writing playProgress.
            audioProgressJob?.cancel()
            audioProgressJob =
                viewModelScope.launch {
                    mediaPlayerManager.progress.collect { progress ->
                        state = state.copy(playProgress = progress)
                    }
                }
        }

        // Loads the pages, reads the saved pause seconds and tutorial flag, publishes them, tracks
        // the start and shows page 0; setPage(0) indexes the list, so getSalah needs to return at
        // least one page.
        fun initializeSalah(salah: Salah) =
            viewModelScope.launch {
                salahName = salah.name
                salahDataList.addAll(
                    salahRepository.getSalah(salah),
                )

                pauseDuration = cacheRepository.getSeconds()

                val showTutorial = cacheRepository.showSalahTutorial()

                state =
                    state.copy(
                        salahList = salahDataList,
                        salahType = salah,
                        pageCount = salahDataList.size,
                        isPlaying = false,
                        pauseDuration = pauseDuration,
                        showTutorial = showTutorial,
                    )

                trackSalah(salah)

                setPage(0)
            }

        // Reports the prayer with the chosen reciter, illustration and surahs; a two-item surah
        // list a, b is sent as "a,b", an empty one as "random".
        private fun trackSalah(salah: Salah) =
            viewModelScope.launch {
                val preferences = cacheRepository.getSalahPreferences()

                val surah =
                    when (salah) {
                        Salah.FAJR -> preferences.fajrSurah
                        Salah.DHUHR -> preferences.dhuhrSurah
                        Salah.MAGHRIB -> preferences.maghribSurah
                        Salah.ASR -> preferences.asrSurah
                        Salah.ISHA -> preferences.ishaSurah
                    }.let {
                        if (it.isEmpty()) {
                            "random"
                        } else {
                            it.joinToString(",")
                        }
                    }

                val params =
                    Bundle().apply {
                        putString("item_name", salah.name) // The Namaz name (e.g., "Fajr")
                        putString("content", preferences.selectedReciter.name) // The Reciter
                        putString("character", preferences.selectedIllustration.name) // The Visual Teacher
                        putString("value", surah) // The Surahs played
                    }
                trackingRepository.track("salah_start", params)
            }

        fun onEvent(event: SalahEvent) {
            when (event) {
                is SalahEvent.OnClickPlay -> {
                    // togglePlayPause reports whether playback is now running; autopilot is armed
                    // only when it started and a pause duration exists.
                    val played = mediaPlayerManager.togglePlayPause()
                    isPlayingAutoPilot = played && pauseDuration != null

                    // Progress collection restarts on play; pausing leaves the existing collector
                    // running.
                    if (played) {
                        collectAudioProgress()
                    }
                    state = state.copy(isPlaying = played)
                    val eventName = if (played) "salah_click_play" else "salah_click_stop"
                    val params =
                        Bundle().apply {
                            putString("value", salahName)
                            putBoolean("level", pauseDuration != null)
                        }
                    trackingRepository.track(eventName, params)
                }

                is SalahEvent.OnChangePage -> {
                    changePage(event.page)
                }

                is SalahEvent.DismissTutorial -> {
                    state = state.copy(showTutorial = false)
                }

                is SalahEvent.OnSetTime -> {
                    // A null value turns autopilot off for later plays; tracking records it as -1.
                    pauseDuration = event.seconds

                    val params =
                        Bundle().apply {
                            putString("value", salahName)
                            putInt("time", event.seconds ?: -1)
                        }
                    trackingRepository.track("salah_settings_change_state", params)

                    // Persisting runs in the background while the state updates at once.
                    viewModelScope.launch {
                        cacheRepository.setSeconds(pauseDuration)
                    }

                    state = state.copy(pauseDuration = pauseDuration)
                }

                is SalahEvent.OpenPreferencesSheet -> {
                    val params =
                        Bundle().apply {
                            putString("value", salahName) // The name of the Namaz (e.g., "Dhuhr")
                        }
                    trackingRepository.track("salah_click_preferences", params)

                    // Opening preferences pauses a playing clip, stops a running countdown, turns
                    // autopilot off and resets progress, so nothing advances while the sheet is
                    // open.
                    if (state.isPlaying) {
                        // During a countdown the clip has already ended; toggling would replay it.
                        if (countdownJob?.isActive != true) {
                            mediaPlayerManager.togglePlayPause()
                        }
                        countdownJob?.cancel()
                        isPlayingAutoPilot = false
                        state = state.copy(isPlaying = false, playProgress = 0f, secondsLeft = null)
                    }
                }
            }
        }

        // Returns null when no pause is set; otherwise a duration of 3 publishes secondsLeft 3, 2,
        // 1 one second apart, then clears it and calls nextPage.
        private fun startCountdown(): Job? {
            val duration = pauseDuration ?: return null

            viewModelScope.launch {
                delay(1_000)
            }

            state = state.copy(pauseDuration = duration)

            // Counts down one second at a time, then moves on to the next page
            return viewModelScope.launch {
                for (i in duration downTo 1) {
                    state = state.copy(secondsLeft = i)
                    delay(1_000)
                }
                state = state.copy(secondsLeft = null)
                nextPage()
            }
        }

        // Publishes the target index in state.nextPage only when such a page exists; currentPage
        // stays unchanged until setPage runs. With 5 pages and currentPage 3, index 4 is published
        // and, being the last page, also tracks salah_reach_end.
        private fun nextPage() {
            val nextPage = currentPage + 1
            if (nextPage < salahDataList.size) {
                state = state.copy(nextPage = nextPage)
            }
            val isEndPage = nextPage == salahDataList.size - 1

            if (isEndPage) {
                val params =
                    Bundle().apply {
                        putString("value", salahName)
                    }
                trackingRepository.track("salah_reach_end", params)
            }
        }

        private fun changePage(page: Int) {
            // Progress collection and a running countdown stop and the bar resets before the new
            // page's sound is set, so the old clip's progress and countdown do not carry over.
            audioProgressJob?.cancel()
            countdownJob?.cancel()
            state = state.copy(playProgress = 0f, secondsLeft = null)
            setPage(page)
        }

        // A page with a sound loads it and, in autopilot, plays it at once; a page without one
        // waits its contentDuration (2000 ms when absent) and then counts down, unless it is the
        // last page.
        private fun setPage(page: Int) {
            currentPage = page
            val salahModel = salahDataList[currentPage]
            state = state.copy(salahCurrent = salahModel)

            salahModel.sound?.let { soundRes ->
                mediaPlayerManager.setSound(soundRes)
                if (isPlayingAutoPilot) {
                    mediaPlayerManager.play()
                    collectAudioProgress()
                    state = state.copy(isPlaying = true)
                } else {
                    state = state.copy(isPlaying = false)
                }
            } ?: run {
                // The previous page's player is released, so Play on this page has nothing to replay.
                mediaPlayerManager.clear()
                // Autopilot keeps showing as playing on a silent page, since the wait and
                // countdown stand in for a clip.
                state = state.copy(isPlaying = isPlayingAutoPilot)
                val isEndPage = currentPage == salahDataList.size - 1
                // The last page schedules nothing, so autopilot ends there.
                if (!isEndPage && isPlayingAutoPilot) {
                    // Stored in countdownJob so changePage or the preferences sheet can cancel the
                    // wait before the countdown starts.
                    countdownJob = viewModelScope.launch {
                        delay(salahModel.contentDuration ?: 2_000L)
                        countdownJob = startCountdown()
                    }
                }
            }
        }

        // Stops progress collection and releases the player's current sound.
        fun clear() {
            audioProgressJob?.cancel()
            mediaPlayerManager.clear()
        }
    }
