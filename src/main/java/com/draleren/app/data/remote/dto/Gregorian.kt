/*
 * Holds a Gregorian date string with its format string, and unlike the sibling types both fields
 * are non-null.
 */
package com.draleren.app.data.remote.dto

data class Gregorian(
    val date: String,
    val format: String
)
