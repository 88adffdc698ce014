/*
 * Checks the preparation screen's text from Home, and two converters that turn an HTML Spanned
 * into an AnnotatedString for Compose Text. The second test shows both converters in a plain
 * ComponentActivity and adds that scenario to launched before closeApp runs after the test.
 */
package com.draleren.app.salahpreparation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.text.HtmlCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.launched
import com.draleren.app.openHomeTile
import com.draleren.app.util.spannedToAnnotatedStringPreparation
import com.draleren.app.util.spannedToAnnotatedStringSalah
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SalahPreparationTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()

    @Test
    fun showsTheConditionsText() {
        launchApp(Language.EN)
        rule.openHomeTile("Preparation")
        rule.onNodeWithText("Conditions of prayer", substring = true).assertExists()
    }

    @Test
    fun spansOtherThanTitlesAndSubtitlesKeepTheirText() {
        // Title is bold and both is underlined; read in FROM_HTML_MODE_LEGACY, the plain text is
        // TitleWash both hands.
        val spanned = HtmlCompat.fromHtml("<b>Title</b>Wash <u>both</u> hands", HtmlCompat.FROM_HTML_MODE_LEGACY)
        launched += ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Text(spannedToAnnotatedStringPreparation(spanned))
                Text(spannedToAnnotatedStringSalah(spanned))
            }
        }
        // The preparation converter breaks the line after Title and before the underlined both,
        // giving Title\nWash \nboth hands. The salah converter keeps the text in one line.
        rule.onNodeWithText("Title\nWash \nboth hands").assertExists()
        rule.onNodeWithText("TitleWash both hands").assertExists()
    }
}
