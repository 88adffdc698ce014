// Stand-in for Stripe's PaymentConfiguration: no Stripe SDK here; init keeps the publishable key for
// this process.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    @Volatile
    var publishableKey: String? = null
        private set

    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}
