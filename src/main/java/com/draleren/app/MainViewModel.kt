/*
 * Chooses the app's start screen and drives the review prompt. initialize signs in anonymously
 * with Firebase when no user exists. It then reads the cached language in a viewModelScope
 * coroutine and publishes NavLanguagePicker or NavHome through state. When the app-open counter
 * allows, it also tracks an event and shows a review. feedbackShown records that the prompt was
 * seen.
 */
package com.draleren.app

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.ui.navigation.NavHome
import com.draleren.app.ui.navigation.NavLanguagePicker
import com.draleren.app.util.ReviewController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val trackingRepository: TrackingRepository
) : ViewModel() {
    /**
     * Compose snapshot state, so composables that read it recompose whenever the copy below
     * replaces it.
     */
    var state by mutableStateOf(MainUiState())

    fun initialize() {
        if (Firebase.auth.currentUser == null) {
            // Sign-in finishes asynchronously; the coroutine below does not wait for it, and the
            // outcome is only logged.
            Firebase.auth.signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("Auth", "Signed in anonymously: ${Firebase.auth.currentUser?.uid}")
                } else {
                    Log.e("Auth", "Anonymous sign-in failed", task.exception)
                }
            }
        }

        viewModelScope.launch {
            val language = cacheRepository.getLanguage()
            state = state.copy(
                startDestination = if (language == Language.NOT_DEFINED) {
                    NavLanguagePicker
                } else {
                    NavHome
                }
            )

            // Runs only when incrementAppOpening returns true. The tracked value is the language
            // enum's name, for example NOT_DEFINED when no language was chosen.
            if (cacheRepository.incrementAppOpening()) {
                trackingRepository.track(
                    "feedback_shown", Bundle().apply {
                        putString("value", language.name)
                    }
                )

                ReviewController.showReview()
            }
        }
    }

    /**
     * Returns the Job so that callers can wait for reviewPopUpSeen to finish.
     */
    fun feedbackShown(): Job =
        viewModelScope.launch {
            cacheRepository.reviewPopUpSeen()
        }
}
