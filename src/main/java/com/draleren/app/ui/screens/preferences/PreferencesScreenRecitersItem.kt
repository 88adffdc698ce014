/*
 * Fills one list item with ReciterList, built from uiState's reciters and currentPlaying, and
 * turns its two callbacks into events. A selection becomes OnSelectReciter and a play request
 * becomes OnPlaySound, and onEvent receives both. Which reciter shows as playing comes only from
 * uiState.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draleren.app.ui.screens.preferences.PreferencesEvent.OnPlaySound
import com.draleren.app.ui.screens.preferences.PreferencesEvent.OnSelectReciter

internal class PreferencesScreenRecitersItem(val uiState: PreferencesUiState, private val onEvent: (PreferencesEvent) -> Unit) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
    ) {
        ReciterList(
            modifier = Modifier,
            reciters = uiState.reciters,
            onSelectReciter = {
                onEvent(OnSelectReciter(it))
            },
            onPlaySound = {
                onEvent(OnPlaySound(it))
            },
            currentPlaying = uiState.currentPlaying
        )
        }
    }
