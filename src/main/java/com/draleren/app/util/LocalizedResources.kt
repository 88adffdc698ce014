package com.draleren.app.util

import android.content.res.Resources

import com.draleren.app.PrayerApplication

object LocalizedResources {
    @Volatile
    private var res: Resources? = null

    @JvmStatic
    @Synchronized
    fun init(application: PrayerApplication) {
        // Only the first call stores resources; later calls keep the original instance even if the
        // application's resources change.
        if (res == null) {
            synchronized(this) {
                if (res == null) {
                    res = application.resources
                }
            }
        }
    }

    fun localized(id: Int, vararg formatArgs: Any): String {
        // Before init runs, every lookup returns an empty string rather than throwing.
        val r = res ?: return ""
        return r.getString(id, *formatArgs)
    }
}
