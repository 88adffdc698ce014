/*
 * Backs a city-picker screen: it loads the full city list on creation, narrows it by search as the
 * user types, and saves a prayer schedule for the picked city. UI events enter through onEvent,
 * and query text is pushed into a shared flow that is debounced and de-duplicated before a
 * repository search replaces the shown cities. Every result is written into the one Compose state,
 * so the screen recomposes on each copy. Failed loads or saves raise a snackbar whose retry action
 * reruns the same call, while failed searches are ignored.
 */
package com.draleren.app.ui.screens.selectcity

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draleren.app.R
import com.draleren.app.data.domain.model.City
import com.draleren.app.data.domain.repository.CityRepository
import com.draleren.app.data.domain.repository.PrayerScheduleRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.remote.network.Result
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.SnackbarAction
import com.draleren.app.util.SnackbarController
import com.draleren.app.util.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCityViewModel @Inject constructor(
    private val cityRepository: CityRepository,
    private val prayerScheduleRepository: PrayerScheduleRepository,
    private val trackingRepository: TrackingRepository
) : ViewModel() {

    /**
     * Always replaced with a copy rather than changed in place, so each assignment triggers
     * recomposition; isSaved becomes true only after a successful save.
     */
    var state by mutableStateOf(SelectCityUiState())

    /**
     * The one-slot buffer lets emit return without waiting while the collector is still busy with
     * the previous query.
     */
    private val searchQueryFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Holds the unfiltered result of getCities so an emptied query can show it again without a
     * network call.
     */
    private var initialList = mutableListOf<City>()

    private var searchJob: Job? = null

    init {
        getCities()

        viewModelScope.launch {
            // With a 300 ms debounce, typing "Ber" then "Berl" within 300 ms searches only "Berl";
            // a settled query equal to the previous one is skipped, and an empty query is still
            // searched.
            searchQueryFlow
                .debounce(300L)
                .distinctUntilChanged()
                .collect { query ->
                    searchCities(query)
                }
        }
    }

    fun onEvent(event: SelectCityEvent) {
        when (event) {
            is SelectCityEvent.OnQueryChanged -> onQueryChanged(event.query)
            is SelectCityEvent.OnCitySelected -> storePrayerSchedule(event.city, event.country)
        }
    }

    private fun storePrayerSchedule(city: String, country: String) {
        // Tracking runs before the save starts, so it is recorded even when the save fails, and
        // again on every retry.
        trackingRepository.track(
            event = "select_city_pick",
            bundle = Bundle().apply { putString("value", city) }
        )
        viewModelScope.launch {
            state = state.copy(isLoading = true)
            when (
                val result = prayerScheduleRepository.storePrayerSchedule(
                    city = city,
                    country = country
                )
            ) {
                is Result.Success -> {
                    state = state.copy(isSaved = true, isLoading = false)
                }

                is Result.Error -> {
                    val message = result.message ?: LocalizedResources.localized(R.string.generic_error)
                    SnackbarController.sendEvent(
                        SnackbarEvent(
                            message = message,
                            action = SnackbarAction(LocalizedResources.localized(R.string.buton_retry)) {
                                // A retry re-enters the whole method, so it shows loading and
                                // tracks the pick again.
                                storePrayerSchedule(city, country)
                            }
                        )
                    )
                    state = state.copy(isLoading = false)
                }
            }

        }
    }

    private fun onQueryChanged(query: String) {
        state = state.copy(query = query)

        // An empty query restores the full list at once instead of waiting for the debounced
        // search.
        if (query.isEmpty()) {
            state = state.copy(cities = initialList)
        }

        viewModelScope.launch {
            searchQueryFlow.emit(query)
        }
    }

    private fun getCities() {
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = cityRepository.getCities()) {
                is Result.Success -> {
                    // Null data counts as no cities; retry happens only after an error, so the
                    // list is still empty when it appends.
                    initialList.addAll(result.data ?: emptyList())
                    state = state.copy(cities = initialList, isLoading = false)
                }

                is Result.Error -> {
                    val message = result.message ?: LocalizedResources.localized(R.string.generic_error)
                    SnackbarController.sendEvent(
                        SnackbarEvent(
                            message = message,
                            action = SnackbarAction(LocalizedResources.localized(R.string.buton_retry)) {
                                getCities()
                            }
                        )
                    )
                    state = state.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Each settled query starts its own search and cancels the one still running, so only the
     * latest query sets the list; a failed search leaves the current list unchanged.
     */
    private fun searchCities(query: String) {
        // Cancelling first keeps a slower, older search from overwriting the result of a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val result = cityRepository.searchCities(query)) {
                is Result.Success -> {
                    state = state.copy(cities = result.data ?: emptyList())
                }

                is Result.Error -> {}
            }
        }
    }

}
