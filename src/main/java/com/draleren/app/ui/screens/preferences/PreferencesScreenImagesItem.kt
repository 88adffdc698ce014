/*
 * Fills one list item with ImagesList for uiState.images and wraps each selected illustration in
 * an OnSelectImageSet event for onEvent. uiState is fixed at construction, so newer state needs a
 * new instance.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draleren.app.ui.screens.preferences.PreferencesEvent.OnSelectImageSet

internal class PreferencesScreenImagesItem(val uiState: PreferencesUiState, private val onEvent: (PreferencesEvent) -> Unit) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
    ) {
        ImagesList(modifier = Modifier, images = uiState.images, onSelectImage = { selected -> onEvent(OnSelectImageSet(selected)) })
        }
    }
