/*
 * Forms one schedule entry from Timings, DateInfo and Meta, and any of the three may be null.
 */
package com.draleren.app.data.remote.dto

data class PrayerDay(
    val timings: Timings?,
    val date: DateInfo?,
    val meta: Meta?
)
