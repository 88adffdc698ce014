/*
 * Removes a lifecycle observer and clears the Salah view model when the owning disposable effect
 * is disposed.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class SalahNavigationDisposableEffect(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: LifecycleEventObserver,
        private val viewModel: SalahViewModel
) : DisposableEffectResult {
    /**
     * The observer is removed first, so it gets no further lifecycle events once clear() runs.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        viewModel.clear()
    }
}
