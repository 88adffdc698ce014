/*
 * Three title composables, L, M and S, wrap Material's Text with titleLarge, titleMedium or
 * titleSmall and forward the caller's modifier, colour and alignment unchanged.
 */
package com.draleren.app.ui.design.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Title text at the theme's title sizes; like Body, Color.Unspecified leaves the colour to the
 * style or the surrounding content colour.
 */
@Composable
fun Text.Title.L(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    // A null textAlign is passed through, which leaves the alignment to the style.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable
fun Text.Title.M(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    // titleMedium is the size used for the top-bar titles and list-row titles in
    // LearnRecitationScreen and SalahScreen.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun Text.Title.S(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleSmall
    )
}
