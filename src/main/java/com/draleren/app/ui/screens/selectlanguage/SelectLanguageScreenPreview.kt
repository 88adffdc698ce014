/*
 * Renders the language selection screen in a Compose preview with a selection callback that does
 * nothing.
 */
package com.draleren.app.ui.screens.selectlanguage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("Default", showBackground = true)
@Composable
fun SelectLanguageScreenPreview() {
    SelectLanguageScreen(
        onSelectLanguage = {},
    )
}
