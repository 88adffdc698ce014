/*
 * Wraps Crossfade so a change in state.isPlaying fades between the content for true and for false.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

internal class SalahScreenCrossfadeContent(
        private val state: SalahUIState,
        // Content shown for the current playing state
        private val content: @Composable (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Crossfade hands the target Boolean to content; the empty label only names the animation.
        Crossfade(
                targetState = state.isPlaying,
                label = "",
                content = content
        )
    }
}
