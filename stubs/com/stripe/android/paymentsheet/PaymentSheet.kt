// Stand-in for Stripe's PaymentSheet: no Stripe SDK or server here, so no payment is taken; presenting
// a payment answers unpaid (Canceled) on the main thread, unless a test has set PaymentSheet.nextResult.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

class PaymentSheet internal constructor(private val callback: PaymentSheetResultCallback) {
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        lastClientSecret = paymentIntentClientSecret
        lastConfiguration = configuration
        val result = nextResult
        nextResult = PaymentSheetResult.Canceled
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    data class Configuration(val merchantDisplayName: String, val customer: CustomerConfiguration? = null)

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    companion object {
        /** The answer to the next presentation, set only by tests; it goes back to Canceled once given. */
        @Volatile
        var nextResult: PaymentSheetResult = PaymentSheetResult.Canceled

        /** The client secret of the last presentation. */
        @Volatile
        var lastClientSecret: String? = null
            private set

        /** The configuration of the last presentation. */
        @Volatile
        var lastConfiguration: Configuration? = null
            private set
    }
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: PaymentSheetResultCallback): PaymentSheet {
    val onResult by rememberUpdatedState(paymentResultCallback)
    return remember { PaymentSheet(PaymentSheetResultCallback { onResult.onPaymentSheetResult(it) }) }
}
