/*
 * Immutable settings screen state holding the selected language, defaulting to Language.EN.
 */
package com.draleren.app.ui.screens.settings

import com.draleren.app.data.domain.model.Language

data class SettingsUiState(
    val languageSelected: Language = Language.EN
)
