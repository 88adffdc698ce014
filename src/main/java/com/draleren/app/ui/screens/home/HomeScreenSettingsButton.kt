/*
 * Renders an icon button showing the default Material settings gear and calls the stored
 * navigateToSettings callback on each click; the icon is given a null content description.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class HomeScreenSettingsButton(
    private val navigateToSettings: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = navigateToSettings,
            content = { Icon(imageVector = Icons.Default.Settings, contentDescription = null) }
        )
    }
}
