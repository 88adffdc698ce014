package com.draleren.app.support

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.waitFor
import com.draleren.app.openSettings
import com.draleren.app.shows
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SupportTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()

    @Before
    fun openSupport() {
        launchApp(Language.EN)
        rule.openSettings()
        rule.onNodeWithText("Support").performClick()
    }

    @Test
    fun aReportIsStoredThenTheScreenCloses() {
        rule.onNode(hasSetTextAction()).performTextInput("The times are wrong")
        rule.onNodeWithText("Report").performClick()
        rule.waitFor { rule.shows("Thank you, your report was sent.") }
        rule.onNodeWithText("Author's note").assertExists()
        val reports = Firebase.firestore.collection("reported_problems").get().result.documents
        assertTrue(reports.any { it.getString("description") == "The times are wrong" })
    }

    @Test
    fun withNoDescriptionTheButtonIsDisabled() {
        rule.onNodeWithText("Report").assertIsNotEnabled()
    }
}
