package com.draleren.app.util

import android.content.res.Resources
import androidx.annotation.StringRes

import com.draleren.app.PrayerApplication
import com.draleren.app.withStoredLocale

object LocalizedResources {
    @Volatile
    private var res: Resources? = null

    @JvmStatic
    @Synchronized
    fun init(application: PrayerApplication) {
        // Called again when the language changes (MainActivity.onCreate), so lookups follow the
        // stored language.
        res = application.withStoredLocale().resources
    }

    fun localized(@StringRes id: Int, vararg formatArgs: Any): String {
        // Before init runs, every lookup returns an empty string rather than throwing.
        val r = res ?: return ""
        return r.getString(id, *formatArgs)
    }
}
