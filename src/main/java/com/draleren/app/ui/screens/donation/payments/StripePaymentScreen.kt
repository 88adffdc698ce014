/*
 * Presents the Stripe PaymentSheet for a payment intent whenever the UI state holds Stripe payment
 * data, and turns the sheet's result into a success or error callback. The result callback is
 * built once per pair of caller lambdas and passed to rememberPaymentSheet. A LaunchedEffect keyed
 * on the payment data then presents the sheet each time that data changes to a non-null value.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.draleren.app.R
import com.draleren.app.util.LocalizedResources
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.rememberPaymentSheet

@Composable
fun StripePaymentScreen(
    state: PaymentsUiState,
    onPaymentSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    // Keyed on both lambdas, so the callback is rebuilt when the caller passes new ones instead of
    // calling stale ones.
    val callback = remember(onPaymentSuccess, onError) {
        PaymentSheetResultCallback { paymentSheetResult ->
            when (paymentSheetResult) {
                is PaymentSheetResult.Completed -> {
                    onPaymentSuccess()
                }
                is PaymentSheetResult.Canceled -> {
                    // A cancel by the user goes to onError with a localized message; there is no
                    // separate cancel callback.
                    onError(LocalizedResources.localized(R.string.payments_error_canceled))
                }
                is PaymentSheetResult.Failed -> {
                    // Uses the error's localized message, or a generic localized string when that
                    // message is null.
                    onError(
                        paymentSheetResult.error.localizedMessage
                            ?: LocalizedResources.localized(R.string.payments_error_error)
                    )
                }
            }
        }
    }

    val sheet = rememberPaymentSheet(callback)


    // Runs again only when stripePaymentData changes; null data presents nothing.
    LaunchedEffect(state.stripePaymentData) {
        state.stripePaymentData?.let { data ->
            sheet.presentWithPaymentIntent(
                data.paymentIntentClientSecret,
                PaymentSheet.Configuration(
                    merchantDisplayName = LocalizedResources.localized(R.string.app_name),
                    customer = PaymentSheet.CustomerConfiguration(
                        data.customerId,
                        data.ephemeralKeySecret
                    )
                )
            )
        }
    }

}
