package com.draleren.app.salahpreparation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
}
