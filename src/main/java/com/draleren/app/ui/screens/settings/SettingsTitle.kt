/*
 * Shows the settings title from string resources in the Text.Title.M style, and this composable
 * also works as a Compose preview.
 */
package com.draleren.app.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

@Preview(showBackground = true)
@Composable
fun SettingsTitle() {
    Text.Title.M(stringResource(R.string.app_settings))
}
