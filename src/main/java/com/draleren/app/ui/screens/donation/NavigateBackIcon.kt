/*
 * Wraps a Material 3 icon button showing the auto-mirrored back arrow, which flips in
 * right-to-left layouts, and passes clicks straight to onNavigateBack.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Back navigation button shown in the donation screen's top bar.
@Composable
internal fun NavigateBackIcon(onNavigateBack: () -> Unit) {
    IconButton(onClick = onNavigateBack) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
