/*
 * Robolectric tests of the Settings screen, with the app launched in a given language and closed
 * by closeApp after each test. Switching to German must change both the stored language and the
 * text shown, and Author's note must open its content.
 */
package com.draleren.app.settings

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.waitFor
import com.draleren.app.openSettings
import com.draleren.app.shows
import com.draleren.app.storedLanguage
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()

    @Test
    fun changesTheLanguage() {
        launchApp(Language.EN)
        rule.openSettings()
        rule.onNodeWithText("English").assertIsSelected()
        rule.onNodeWithText("Deutsch").performClick()
        // Waits for the stored language and the German Home text together, so the reopening below
        // sees the new language.
        rule.waitFor { storedLanguage() == Language.DE && rule.shows("Wähle eine Stadt, um die Gebetszeiten zu sehen.") }
        rule.openSettings()
        // Reopening checks that the choice lasts: the heading is German and Deutsch is the
        // selected row.
        rule.waitFor { rule.shows("Sprache") && rule.onAllNodes(hasText("Deutsch") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun opensTheAuthorsNote() {
        launchApp(Language.EN)
        rule.openSettings()
        rule.onNodeWithText("Author's note").performClick()
        rule.onNodeWithText("About this app", substring = true).assertExists()
    }
}
