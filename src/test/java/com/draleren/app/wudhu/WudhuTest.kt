/*
 * Robolectric test of the Wudhu screen, opened from a Home tile. For each of the first two steps,
 * Show more must reveal text containing its description and Show less must hide it again.
 */
package com.draleren.app.wudhu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.openHomeTile
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WudhuTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()

    @Test
    fun twoStepsExpandAndCollapse() {
        launchApp(Language.EN)
        rule.openHomeTile("Wudhu")
        listOf("say Bismillah", "up to the wrists").forEachIndexed { index, description ->
            rule.onAllNodesWithText("Show more")[index].performClick()
            rule.onNodeWithText(description, substring = true).assertExists()
            rule.onNodeWithText("Show less").performClick()
            rule.onNodeWithText(description, substring = true).assertDoesNotExist()
        }
    }
}
