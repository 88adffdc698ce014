/*
 * UI tests for the donation flow. The flow goes from Home's support card to Donations, then
 * through Donate to the payment form. Each test stores English as the language and launches
 * MainActivity through openDonations. Firestore data and the PaymentSheet result are set up before
 * the steps that use them. The checks cover the donor list, a single reload on returning, the
 * typed amount reaching the checkout session, a completed payment adding the donor, and an empty
 * amount disabling the button.
 */
package com.draleren.app.donation

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.MainActivity
import com.draleren.app.cacheRepository
import com.draleren.app.data.domain.model.Language
import com.draleren.app.util.countryCodeToEmoji
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp") // the whole payment form on one screen
class DonationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var activity: ActivityScenario<MainActivity>

    @After
    fun closeActivity() = activity.close()

    /** A test that fails before paying must not leave later payments paid. */
    @After
    fun unpaidAgain() {
        PaymentSheet.nextResult = PaymentSheetResult.Canceled
    }

    /** Home opens (language stored), then its donation card opens Donations. */
    private fun openDonations() {
        // English is stored first, so the picker is skipped and the English labels below match.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().cacheRepository.setLanguage(Language.EN) }
        activity = ActivityScenario.launch(MainActivity::class.java)
        // Each step waits for its screen's text before the next click.
        waitFor("Support the app")
        compose.onNodeWithText("Support the app").performClick()
        waitFor("Donors")
    }

    /** From Donations to Payments, with [name] and [amount] typed into their fields. */
    private fun openPaymentsAndType(amount: String, name: String = "") {
        openDonations()
        compose.onNodeWithText("Donate").performClick()
        // The first text field on the payment form takes the donor's name.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        // The amount field is found by its default value "10", which is then replaced with the
        // typed amount.
        compose.onNode(hasSetTextAction() and hasText("10")).performTextReplacement(amount)
    }

    /**
     * The test polls for up to ten seconds until a node with this text exists.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun donationsListsStoredDonors() {
        // The donor document is written before Donations opens, so the screen's first load
        // includes it.
        Firebase.firestore.collection("donation_data").document("main_state").collection("users").document()
            .set(mapOf("name" to "Amina", "contribution" to 50, "message" to "Keep it free", "countryCode" to "BA"))
        openDonations()
        waitFor("Amina")
        compose.onNodeWithText("Keep it free").assertExists()
    }

    @Test
    fun returningFromPaymentsLoadsDonorsOnce() {
        openDonations()
        compose.onNodeWithText("Donate").performClick()
        waitFor("Select your country")
        // This counts the queries made on the donor collection's path.
        val loads = { FirebaseFirestore.queries.count { it == "donation_data/main_state/users" } }
        val before = loads()
        activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Donors")
        compose.waitForIdle()
        // Exactly one new load is allowed between leaving Payments and Donations settling.
        assertEquals(1, loads() - before)
    }

    @Test
    fun typedAmountReachesPaymentSheetAndUnpaidShowsError() {
        // With no result set, the sheet reports Canceled, which is expected to show the cancel
        // message.
        openPaymentsAndType("25")
        compose.onNodeWithText("Donate 25€").performClick()
        waitFor("The payment was canceled.")
        // The checkout session that the sheet was given holds the typed amount, in cents.
        val session = Firebase.firestore.collection("customers").document(Firebase.auth.currentUser!!.uid)
            .collection("checkout_sessions").get().result.documents
            .single { it.getString("paymentIntentClientSecret") == PaymentSheet.lastClientSecret }
        // The amount 25 is expected to be stored as 2500 cents.
        assertEquals(2500, session.data!!["amount"])
        assertTrue(FirebaseAnalytics.events.any { it.first == "payment_error" })
    }

    @Test
    fun completedPaymentStoresDonorThatDonationsLists() {
        // The sheet reports completion this time, so the flow should store the donor and return to
        // Donors.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        openPaymentsAndType("7", name = "Yusuf")
        // The second text field takes the message.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("For the app")
        compose.onNode(hasSetTextAction() and hasText("For the app")).assertExists()
        compose.onNodeWithText("Select your country").performClick()
        // Typing "Austri" filters the country list down so that Austria can be clicked.
        compose.onNode(hasSetTextAction() and hasText("Select your country")).performTextReplacement("Austri")
        compose.onNodeWithText("AT".countryCodeToEmoji() + " Austria").performClick()
        compose.onNodeWithText("AT".countryCodeToEmoji() + " Austria").assertExists()
        compose.onNodeWithText("Donate 7€").performClick()
        // The test expects completion to lead back to Donors, with the new donor's name and
        // message listed.
        waitFor("Donors")
        waitFor("Yusuf")
        compose.onNodeWithText("For the app").assertExists()
    }

    @Test
    fun noAmountKeepsProceedDisabled() {
        openPaymentsAndType("")
        // An empty amount reads as 0, and the button with that label is expected to stay disabled.
        compose.onNodeWithText("Donate 0€").assertIsNotEnabled()
    }
}
