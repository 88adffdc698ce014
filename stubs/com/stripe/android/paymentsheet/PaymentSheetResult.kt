// Stand-in for Stripe's PaymentSheetResult and PaymentSheetResultCallback: no Stripe SDK here; the
// answers the PaymentSheet stand-in gives.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    data object Completed : PaymentSheetResult()

    data object Canceled : PaymentSheetResult()

    data class Failed(val error: Throwable) : PaymentSheetResult()
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
