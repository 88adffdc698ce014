/*
 * Ends a disposable effect by calling stopSounds on viewModel when the effect is disposed.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.runtime.DisposableEffectResult

internal class PreferencesNavigationDisposable(val viewModel: PreferencesViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopSounds()
    }
}
