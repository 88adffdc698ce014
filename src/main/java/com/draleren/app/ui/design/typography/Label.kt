/*
 * Three label composables that differ only in the typography style they pass to Material's Text:
 * labelLarge, labelMedium or labelSmall.
 */
package com.draleren.app.ui.design.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Label text at the theme's label sizes, for short texts on buttons, banners and chips.
 */
@Composable
fun Text.Label.L(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // modifier and color go by position as Material Text's second and third parameters.
    // Color.Unspecified lets the style or the surrounding content colour decide.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        style = MaterialTheme.typography.labelLarge
    )
}

@Composable
fun Text.Label.M(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    androidx.compose.material3.Text(
        text, modifier,
        color,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun Text.Label.S(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    androidx.compose.material3.Text(
        text, modifier,
        color,
        style = MaterialTheme.typography.labelSmall
    )
}
