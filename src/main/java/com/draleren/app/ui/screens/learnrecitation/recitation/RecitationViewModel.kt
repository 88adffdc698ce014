/*
 * Drives the recitation screen: it loads the parts and title for a navigation entry, plays a
 * part's sound on tap, and sends click events to tracking. Every change publishes a new
 * RecitationUiState copy through a Compose state. The private currentPlayingId always matches
 * state.currentPlaying. The player's completion listener, a second tap on the same part and
 * stopSounds each clear both values. play needs getRecitation to have finished first, because it
 * reads soundsList.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation

import android.os.Bundle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draleren.app.data.domain.model.RecitationNavigation
import com.draleren.app.data.domain.model.RecitationPart
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.LocalDataRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.service.MediaPlayerManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class RecitationViewModel @Inject constructor(
    private val localDataRepository: LocalDataRepository,
    private val mediaPlayerManager: MediaPlayerManager,
    private val cacheRepository: CacheRepository,
    private val trackingRepository: TrackingRepository
) : ViewModel() {

    /**
     * Each update replaces the whole object through copy, so observers see one consistent
     * snapshot.
     */
    var state by mutableStateOf(RecitationUiState())

    private lateinit var soundsList: List<RecitationPart>

    private var surahName = ""
    private var currentPlayingId: Int? = null

    init {
        // When a sound ends, the id is cleared, so the next tap on that part goes through setSound
        // again instead of togglePlayPause.
        mediaPlayerManager.setOnSoundCompleteListener {
            currentPlayingId = null
            state = state.copy(currentPlaying = null)
        }
    }

    /**
     * Only title, list and showTutorial are replaced. A part that is already playing stays marked.
     */
    fun getRecitation(id: RecitationNavigation): Job = viewModelScope.launch {
        surahName = id.name
        soundsList = localDataRepository.getRecitation(id)
        val showTutorial = cacheRepository.showRecitationTutorial()
        state = state.copy(
            title = localDataRepository.getRecitationTitle(id),
            list = soundsList,
            showTutorial = showTutorial
        )
    }

    fun hideTutorial(): Job = viewModelScope.launch {
        trackingRepository.track("learn_recitation_click_close_banner")
        cacheRepository.hideRecitationTutorial()
        state = state.copy(showTutorial = false)
    }

    /**
     * Worked case: while part 1 plays, a tap on 1 toggles the player and clears the id, and a
     * further tap on 1 takes the first branch again and calls setSound. A tap on 2 while 1 plays
     * goes straight to setSound for 2 without toggling.
     */
    fun play(id: Int): Job = viewModelScope.launch {
        // start play
        if (currentPlayingId != id) {
            // An id with no matching part gives null, so the click is still tracked but nothing
            // plays and the state stays as it was.
            val soundId = soundsList.find {
                it.id == id
            }?.sound
            val bundle = Bundle().apply {
                putString("value", surahName)
                putInt("index", id)
            }
            trackingRepository.track(
                event = "learn_recitation_click_listen_audio",
                bundle = bundle
            )
            soundId?.let {
                // The id is set before the player starts, so the completion listener can clear it.
                currentPlayingId = id
                mediaPlayerManager.setSound(it)
                mediaPlayerManager.play()
                state = state.copy(currentPlaying = id)
            }
            // stop current audio
        } else if (currentPlayingId == id) {
            mediaPlayerManager.togglePlayPause()
            currentPlayingId = null
            state = state.copy(currentPlaying = null)
        }
    }

    fun stopSounds() {
        // The toggle runs only while a sound is playing, so it never starts a stopped player. The
        // id and the highlight are cleared, so the next tap starts the part again.
        if (currentPlayingId != null) {
            mediaPlayerManager.togglePlayPause()
            currentPlayingId = null
            state = state.copy(currentPlaying = null)
        }
    }
}
