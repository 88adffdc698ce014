/*
 * Passes a requested language to whoever collects events, so the app can react to a switch; each
 * send suspends until a collector takes it.
 */
package com.draleren.app.util

import com.draleren.app.data.domain.model.Language

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object LanguageController {
    private val _events = Channel<Language>()
    val events: Flow<Language> = _events.receiveAsFlow()

    suspend fun refreshApp(lng: Language) {
        _events.send(lng)
    }
}
