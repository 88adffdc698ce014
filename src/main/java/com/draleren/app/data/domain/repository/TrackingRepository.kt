/*
 * Records a named event with an optional Bundle, which defaults to null.
 */
package com.draleren.app.data.domain.repository

import android.os.Bundle

interface TrackingRepository {
    fun track(event: String, bundle: Bundle? = null)
}
