/*
 * Draws the back arrow icon from a drawable resource, and this composable also works as a preview.
 */
package com.draleren.app.ui.screens.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.draleren.app.R

@Preview
@Composable
fun SettingsBackIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back_24px),
        contentDescription = "Localized description",
    )
}
