/*
 * Defines the events the settings screen sends, and changing the language is the only one.
 */
package com.draleren.app.ui.screens.settings

import com.draleren.app.data.domain.model.Language

sealed class SettingsEvent {
    class OnChangeLanguage(val language: Language) : SettingsEvent()
}
