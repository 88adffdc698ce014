/*
 * Holds one day's date in both Hijri and Gregorian form, and each may be absent.
 */
package com.draleren.app.data.remote.dto

data class DateInfo(
    val hijri: Hijri?,
    val gregorian: Gregorian?
)
