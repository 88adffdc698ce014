package com.draleren.app.selectlanguage

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.launchApp
import com.draleren.app.waitFor
import com.draleren.app.shows
import com.draleren.app.storedLanguage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SelectLanguageTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aPickedLanguageIsStoredAndHomeOpens() {
        listOf("Izaberite bosanski jezik" to Language.BA, "Wählen Sie die deutsche Sprache" to Language.DE)
            .forEach { (label, language) ->
                launchApp(Language.NOT_DEFINED).use {
                    rule.onNodeWithText(label).performClick()
                    rule.waitFor { storedLanguage() == language && rule.shows("Assalamu alaykum") }
                }
            }
    }
}
