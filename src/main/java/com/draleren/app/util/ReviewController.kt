package com.draleren.app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object ReviewController {
    /**
     * A rendezvous channel like LanguageController's: MainActivity collects the requests and runs
     * the in-app review flow.
     */
    private val _events = Channel<Unit>()
    val events: Flow<Unit> = _events.receiveAsFlow()

    /**
     * send suspends until a collector takes the request. With nobody collecting, the caller stays
     * suspended.
     */
    suspend fun showReview() {
        _events.send(Unit)
    }
}
