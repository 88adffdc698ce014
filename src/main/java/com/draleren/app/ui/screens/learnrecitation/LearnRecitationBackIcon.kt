/*
 * Draws the arrow_back_24px drawable as a Material 3 icon with a fixed content description; it
 * handles no clicks, so a caller must wrap it to act.
 */
package com.draleren.app.ui.screens.learnrecitation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.draleren.app.R

@Composable
fun LearnRecitationBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.arrow_back_24px),
        contentDescription = "Localized description"
    )
}
