/*
 * Provides a no-argument composable that draws an icon button and calls onNavigateBack on each
 * click.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class NavigateBackButton(
    val onNavigateBack: () -> Unit,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke(
        
    ) {
        IconButton(onClick = onNavigateBack) {
            // The arrow is auto-mirrored, so it flips in right-to-left layouts. With a null
            // contentDescription, the icon carries no spoken label.
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
