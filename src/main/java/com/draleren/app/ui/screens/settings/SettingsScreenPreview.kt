/*
 * Previews the settings screen with a state holding Language.BA and an empty lambda for each of
 * its five callbacks.
 */
package com.draleren.app.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.draleren.app.data.domain.model.Language

@Preview
@Composable
fun SettingsScreenPreview() {
    val uiState = SettingsUiState(
        Language.BA,
    )
    SettingsScreen(
        uiState,
        {},
        {},
        {},
        {},
        {},
    )
}
