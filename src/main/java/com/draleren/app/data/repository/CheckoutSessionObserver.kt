/*
 * Watches a Firestore checkout-session document and passes its three payment fields to onSuccess
 * once all are present and non-empty; listener errors go to onError.
 */
package com.draleren.app.data.repository

import com.google.firebase.firestore.DocumentReference
import com.draleren.app.data.domain.model.StripePaymentData

internal fun observeCheckoutSession(
    ref: DocumentReference,
    onSuccess: (StripePaymentData) -> Unit,
    onError: (Throwable) -> Unit
) {
    // The listener stays attached, so onSuccess can fire again on each later snapshot that still
    // holds all three fields.
    ref.addSnapshotListener { snap, e ->
        if (e != null) {
            onError(e)
            return@addSnapshotListener
        }

        snap?.takeIf { it.exists() }?.let { doc ->
            val customerId = doc.getString("customer")
            val ephKeySecret = doc.getString("ephemeralKeySecret")
            val paymentIntentSecret = doc.getString("paymentIntentClientSecret")
            // A snapshot missing any field, or for a deleted document, is ignored with no
            // callback.
            if (!customerId.isNullOrEmpty()
                && !ephKeySecret.isNullOrEmpty()
                && !paymentIntentSecret.isNullOrEmpty()
            ) {
                onSuccess(
                    StripePaymentData(
                        customerId = customerId,
                        ephemeralKeySecret = ephKeySecret,
                        paymentIntentClientSecret = paymentIntentSecret
                    )
                )
            }
        }
    }
}
