/*
 * Draws a back button whose click calls navigateBack directly, with an arrow icon fixed at 24 dp
 * inside the IconButton. The button holds no state of its own, so every composition uses the same
 * callback given at construction.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons.Filled
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class NavigateBackButton(private val navigateBack: () -> Unit) {

    @Composable
    fun invoke() {
        IconButton(
            onClick = navigateBack,
            content = {
                Icon(
                    Filled.ArrowBack, null,
                    Modifier.size(24.dp)
                )
            }
        )
    }
}
