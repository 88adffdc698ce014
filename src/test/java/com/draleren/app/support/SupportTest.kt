package com.draleren.app.support

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.openSettings
import com.draleren.app.shows
import com.draleren.app.waitFor
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class SupportTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The last test adds its anonymous user's id here and empties the list in finally, because the
     * store is shared by every test in the process.
     */
    private val feedbackUsers = Firebase.firestore.collection("donation_data").document("main_state")
        .collection("feedback-users").document("list")

    @After
    fun close() = closeApp()

    private fun openSupportFromSettings() {
        launchApp(Language.EN)
        rule.openSettings()
        rule.onNodeWithText("Support").performClick()
    }

    /**
     * stored defaults to the typed text; pass it where the app changes the description before
     * saving it.
     */
    private fun report(text: String, stored: String = text) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("Report").performClick()
        rule.waitFor { rule.shows("Thank you, your report was sent.") }
        val reports = Firebase.firestore.collection("reported_problems").get().result.documents
        assertTrue(reports.any { it.getString("description") == stored })
    }

    @Test
    fun aReportIsStoredThenTheScreenCloses() {
        openSupportFromSettings()
        report("The times are wrong")
        rule.onNodeWithText("Author's note").assertExists()
    }

    @Test
    fun withNoDescriptionTheButtonIsDisabledAndBackReturns() {
        openSupportFromSettings()
        rule.onNodeWithText("Report").assertIsNotEnabled()
        // The back button is found by this content description.
        rule.onNodeWithContentDescription("Localized description").performClick()
        rule.onNodeWithText("Author's note").assertExists()
    }

    @Test
    @Config(qualifiers = "h640dp") // the form with the payment field needs the height
    fun aReportFromThePaymentBannerCarriesItsPrefix() {
        // Signing in must come first, since currentUser stays null until then and the uid is read
        // with !! below.
        Firebase.auth.signInAnonymously()
        feedbackUsers.set(mapOf("userIds" to listOf(Firebase.auth.currentUser!!.uid)))
        try {
            // Home with the banner never idles under the test clock: frames are let through only
            // once Home is left.
            rule.mainClock.autoAdvance = false
            launchApp(Language.EN)
            // With autoAdvance off, each poll moves the clock on by one frame until the banner's
            // button appears.
            rule.waitFor { rule.mainClock.advanceTimeByFrame(); rule.shows("Try again") }
            rule.mainClock.advanceTimeBy(1_000) // the banner slides in
            rule.onNodeWithText("Try again").performClick()
            rule.mainClock.autoAdvance = true
            rule.waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Payment problem").assertExists()
            // In this flow the app stores the description with a "Payment Problem: " prefix.
            report("Charged twice", stored = "Payment Problem: Charged twice")
        } finally {
            feedbackUsers.set(mapOf("userIds" to emptyList<String>()))
        }
    }
}
