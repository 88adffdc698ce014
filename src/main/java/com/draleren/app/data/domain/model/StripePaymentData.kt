/*
 * Groups the customer ID, ephemeral key secret and payment intent client secret for Stripe.
 */
package com.draleren.app.data.domain.model

data class StripePaymentData(
    val customerId: String,
    val ephemeralKeySecret: String,
    val paymentIntentClientSecret: String
)
