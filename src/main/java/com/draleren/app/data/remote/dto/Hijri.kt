/*
 * Splits a Hijri date into day, Month and year, with day and year kept as nullable strings.
 */
package com.draleren.app.data.remote.dto

data class Hijri(
    val day: String?,
    val month: Month?,
    val year: String?
)
