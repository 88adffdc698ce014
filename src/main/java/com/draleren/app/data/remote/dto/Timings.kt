/*
 * Holds eight daily times from Fajr to Lastthird, each kept as a nullable string rather than a
 * parsed time value.
 */
package com.draleren.app.data.remote.dto

data class Timings(
    val Fajr: String?,
    val Sunrise: String?,
    val Dhuhr: String?,
    val Asr: String?,
    val Maghrib: String?,
    val Isha: String?,
    val Midnight: String?,
    val Lastthird: String?
)
