// Stand-in for Firebase Analytics: no server here; each event is kept in [FirebaseAnalytics.events]
// (for tests to read) and written to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
        Log.d("FirebaseAnalytics", "logEvent $name $params")
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        /** Events logged in this process (name, parameters), oldest first. */
        val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())
    }
}
