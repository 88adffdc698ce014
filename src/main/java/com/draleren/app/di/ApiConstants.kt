/*
 * Base URLs for the remote city and prayer schedule services.
 */
package com.draleren.app.di

/**
 * Each URL ends with a slash, which Retrofit requires of a base URL.
 */
object ApiConstants {
    const val PRAYER_SCHEDULE_BASE_URL = "https://api.aladhan.com/v1/calendarByCity/"
    const val CITY_BASE_URL = "https://countriesnow.space/api/v0.1/"
}
