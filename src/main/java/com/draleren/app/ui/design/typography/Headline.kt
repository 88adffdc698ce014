package com.draleren.app.ui.design.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Headline text at the theme's headline sizes, for the largest figures on a screen.
 */
@Composable
fun Text.Headline.M(
    text: String,
    color: Color = Color.Unspecified,
) {
    // Color.Unspecified leaves the colour to headlineMedium or to the surrounding content colour.
    androidx.compose.material3.Text(
        text,
        color = color,
        style = MaterialTheme.typography.headlineMedium
    )
}

/**
 * Same as M one step smaller. Unlike Label and Title, it takes no modifier.
 */
@Composable
fun Text.Headline.S(
    text: String,
    color: Color = Color.Unspecified,
) {
    androidx.compose.material3.Text(
        text,
        color = color,
        style = MaterialTheme.typography.headlineSmall
    )
}
