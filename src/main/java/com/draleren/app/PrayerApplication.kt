/*
 * Performs process-wide setup when the application starts: it initializes LocalizedResources with
 * the application, enables Crashlytics collection and configures Stripe's PaymentConfiguration
 * with a publishable key.
 */
package com.draleren.app

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draleren.app.util.LocalizedResources
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class PrayerApplication : Hilt_PrayerApplication() {
    override fun onCreate() {
        // Called first so that the Hilt-generated base class finishes its own onCreate work before
        // this setup.
        super.onCreate()
        LocalizedResources.init(this)
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true


        PaymentConfiguration.init(
            applicationContext,
            "YOUR_STRIPE_PUBLISHABLE_KEY"
        )
    }
}
