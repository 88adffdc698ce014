// Stand-in for the server side of Stripe checkout (the Stripe extension for Firebase): no server here;
// when a document is written under customers/{uid}/checkout_sessions it gives the fields the extension
// would add to it: a customer id, an ephemeral key secret and a payment intent client secret.
package com.stripe.firebase

import java.util.UUID

object StripeCheckoutSessions {
    private val sessionPath = Regex("customers/[^/]+/checkout_sessions/[^/]+")

    /** The fields to add to the document written at [documentPath], or null if it is no checkout session. */
    fun answer(documentPath: String): Map<String, String>? {
        if (!sessionPath.matches(documentPath)) return null
        return mapOf(
            "customer" to "cus_${randomId()}",
            "ephemeralKeySecret" to "ek_test_${randomId()}",
            "paymentIntentClientSecret" to "pi_${randomId()}_secret_${randomId()}",
        )
    }

    private fun randomId() = UUID.randomUUID().toString().replace("-", "").take(24)
}
