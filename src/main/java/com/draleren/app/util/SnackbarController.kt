package com.draleren.app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A snackbar to show: its message and, if given, a labelled action run when the user taps it.
 */
data class SnackbarEvent(
    val message: String,
    val action: SnackbarAction? = null,
)

/**
 * name is the label shown for the action, and action is run when it is tapped.
 */
data class SnackbarAction(
    val name: String,
    val action: () -> Unit,
)

object SnackbarController {
    /**
     * A rendezvous channel like LanguageController's: MainActivity collects the events and shows
     * them one at a time.
     */
    private val _events = Channel<SnackbarEvent>()
    val events: Flow<SnackbarEvent> = _events.receiveAsFlow()

    /**
     * Suspends until a collector receives the event. receiveAsFlow hands each event to only one
     * collector.
     */
    suspend fun sendEvent(event: SnackbarEvent) {
        _events.send(event)
    }
}
