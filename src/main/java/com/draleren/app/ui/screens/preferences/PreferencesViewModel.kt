/*
 * Loads the salah preferences from the repository and copies them into Compose state, then turns
 * screen events into changes that are saved and shown again. Each change builds a new
 * PreferencesSalah from the cached preferencesModel, saves it and passes the returned model back
 * through updateUI, so the cache and the state always come from the same saved model. Playback of
 * reciter samples is tracked by currentPlayingId, which is kept in step with state.currentPlaying.
 * The updates read preferencesModel, so they expect the initial load to have finished.
 */
package com.draleren.app.ui.screens.preferences

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.PreferencesModel
import com.draleren.app.data.domain.model.PreferencesSalah
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.data.domain.repository.PreferencesRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.repository.SalahRepositoryImpl
import com.draleren.app.service.MediaPlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val mediaPlayerManager: MediaPlayerManager,
    val trackingRepository: TrackingRepository
) : ViewModel() {

    /**
     * Assigned only in updateUI, so it always holds the model most recently returned by the
     * repository.
     */
    private lateinit var preferencesModel: PreferencesModel

    var state by mutableStateOf(PreferencesUiState())
        private set

    /**
     * Holds the soundSample value of the reciter being played, or null when nothing is playing.
     * handleMedia compares it with the tapped reciter's sample to decide whether to start, stop or
     * switch.
     */
    private var currentPlayingId: Int? = null // Track which sound is currently playing


    init {
        getPreferencesModel()
        // When a sample ends by itself, both the id and the UI marker are cleared. The next tap
        // then starts playback again instead of toggling a finished player.
        mediaPlayerManager.setOnSoundCompleteListener {
            currentPlayingId = null
            state = state.copy(
                currentPlaying = null
            )
        }
    }

    private fun getPreferencesModel() = viewModelScope.launch {
        val model = preferencesRepository.getPreferencesModel()
        updateUI(model)
    }

    /**
     * Each update helper starts its own coroutine and is not awaited, so the tracking call runs
     * without waiting for the save to finish.
     */
    fun onEvent(event: PreferencesEvent) = viewModelScope.launch {
        when (event) {
            is PreferencesEvent.OnSelectReciter -> {
                updateReciter(event.reciter)
                val params = Bundle()
                params.putString("value", event.reciter.name)
                trackingRepository.track("preferences_select_audio", params)
            }

            is PreferencesEvent.OnSelectImageSet -> {
                updateImage(event.imageSet)
                val params = Bundle()
                params.putString("value", event.imageSet.name)
                trackingRepository.track("preferences_select_image", params)
            }

            is PreferencesEvent.OnPlaySound -> {
                handleMedia(event.reciter)
            }

            is PreferencesEvent.OnChangeSalahSurah -> {
                updateSurah(event.salah, event.surah)
                val params = Bundle()
                params.putString("item_name", event.salah.name)
                params.putString("value", event.surah.name)
                trackingRepository.track("preferences_select_surah", params)
            }
        }

    }

    private fun handleMedia(reciter: Reciter) = viewModelScope.launch {
        // This is null when the reciter has no entry in salahReciters. In that case the branches
        // below start nothing.
        val soundToPlay = preferencesModel.salahReciters.find { it.reciter == reciter }?.soundSample
        // Tracks only a tap that starts or switches a sample. Tapping the sample that is already
        // playing, which stops it, is not tracked.
        if(currentPlayingId == null || currentPlayingId != soundToPlay) {
            val params = Bundle()
            params.putString("value", reciter.name)
            trackingRepository.track("preferences_listen_audio", params)
        }
        if (currentPlayingId == null) {
            soundToPlay?.let {
                currentPlayingId = it // Start playing this sound
                mediaPlayerManager.setSound(it)
                mediaPlayerManager.play()
                state = state.copy(
                    currentPlaying = reciter
                )
            }
        } else if (currentPlayingId == soundToPlay) {
            // Tapping the same reciter again pauses playback and clears the id. A third tap then
            // goes through the first branch and calls setSound again.
            mediaPlayerManager.togglePlayPause()
            currentPlayingId = null
            state = state.copy(
                currentPlaying = null
            )
        } else if (currentPlayingId != soundToPlay) {
            // Switching reciters clears the marker first, then loads and plays the new sample. If
            // the new reciter has no sample, the state stays cleared.
            currentPlayingId = null
            state = state.copy(
                currentPlaying = null
            )
            soundToPlay?.let {
                currentPlayingId = it
                mediaPlayerManager.setSound(it)
                mediaPlayerManager.play()
                state = state.copy(
                    currentPlaying = reciter
                )
            }
        }
    }


    /**
     * The surah choices depend on the selected reciter. ISMAIL gets ismailSurah, while ELVEDIN and
     * HALIMA share elvedinSurah.
     */
    private fun updateUI(model: PreferencesModel) {
        this.preferencesModel = model
        state = state.copy(
            images = model.salahImages,
            reciters = model.salahReciters,

            // Update Salah Surah Preferences
            fajrSurah = model.salahPreferences.fajrSurah,
            dhuhrSurah = model.salahPreferences.dhuhrSurah,
            asrSurah = model.salahPreferences.asrSurah,
            maghribSurah = model.salahPreferences.maghribSurah,
            ishaSurah = model.salahPreferences.ishaSurah,

            // Update surah list based on selected reciter
            availableSurah = when (model.salahPreferences.selectedReciter) {
                Reciter.ISMAIL -> SalahRepositoryImpl.ismailSurah
                Reciter.ELVEDIN, Reciter.HALIMA -> SalahRepositoryImpl.elvedinSurah
            }
        )
    }

    /**
     * A save happens only when the reciter actually changes.
     */
    private fun updateReciter(selectedReciter: Reciter) = viewModelScope.launch {
        val lastReciter = preferencesModel.salahPreferences.selectedReciter
        val selectedImage = preferencesModel.salahPreferences.selectedIllustration
        if (lastReciter == selectedReciter) return@launch // No change
        // Between two non-ISMAIL reciters, for example ELVEDIN to HALIMA, the per-salah surah
        // lists are kept. A change to or from ISMAIL keeps only the reciter and the illustration,
        // so every other field takes its PreferencesSalah default.
        val preferences = if (lastReciter == Reciter.ISMAIL || selectedReciter == Reciter.ISMAIL) {
            PreferencesSalah(
                selectedReciter = selectedReciter,
                selectedIllustration = selectedImage
            ) // Reset preferences if changing between ismail and any other reciter
        } else {
            preferencesModel.salahPreferences.copy(
                selectedReciter = selectedReciter
            )
        }
        val updatedModel = preferencesRepository.updateSalahPreferences(preferences)
        updateUI(updatedModel)
    }

    /**
     * Changes only the illustration and keeps the reciter and the surah lists as they are.
     */
    private fun updateImage(selectedImage: Illustration) = viewModelScope.launch {
        val updatedPreferences = preferencesModel.salahPreferences.copy(
            selectedIllustration = selectedImage
        )
        val updatedModel = preferencesRepository.updateSalahPreferences(updatedPreferences)
        updateUI(updatedModel)
    }

    /**
     * Only the list for the given salah is passed through updateList. The other four lists are
     * saved unchanged.
     */
    private fun updateSurah(salah: Salah, surah: Surah) = viewModelScope.launch {
        var updatedPreferences = preferencesModel.salahPreferences
        when (salah) {
            Salah.FAJR -> {
                updatedPreferences = updatedPreferences.copy(
                    fajrSurah = updateList(
                        updatedPreferences.fajrSurah,
                        surah
                    )
                )
            }

            Salah.DHUHR -> {
                updatedPreferences = updatedPreferences.copy(
                    dhuhrSurah = updateList(
                        updatedPreferences.dhuhrSurah,
                        surah
                    )
                )
            }

            Salah.ASR -> {
                updatedPreferences = updatedPreferences.copy(
                    asrSurah = updateList(
                        updatedPreferences.asrSurah,
                        surah
                    )
                )
            }

            Salah.MAGHRIB -> {
                updatedPreferences = updatedPreferences.copy(
                    maghribSurah = updateList(
                        updatedPreferences.maghribSurah,
                        surah
                    )
                )
            }

            Salah.ISHA -> {
                updatedPreferences = updatedPreferences.copy(
                    ishaSurah = updateList(
                        updatedPreferences.ishaSurah,
                        surah
                    )
                )
            }
        }
        val updatedModel = preferencesRepository.updateSalahPreferences(updatedPreferences)
        updateUI(updatedModel)
    }

    /**
     * Toggles a surah in a list capped at two entries. For example, [A] plus B gives [A, B], and
     * [A, B] plus A gives [B]. Adding C to [A, B] returns the list unchanged, so a third choice is
     * ignored until one is removed.
     */
    private fun updateList(list: List<Surah>, surah: Surah): List<Surah> {
        return if (list.contains(surah)) {
            list.filterNot { it == surah }
        } else if (list.size != 2) {
            list + surah
        } else {
            list
        }
    }

    /**
     * Does nothing when no sample is tracked as playing. Otherwise it pauses through
     * togglePlayPause and clears both the id and the UI marker, as handleMedia does when the same
     * reciter is tapped again.
     */
    fun stopSounds() {
        if (currentPlayingId != null) {
            mediaPlayerManager.togglePlayPause()
            currentPlayingId = null
            state = state.copy(
                currentPlaying = null
            )
        }
    }
}
