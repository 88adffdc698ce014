/*
 * Holds a month name in its en field, which may be null.
 */
package com.draleren.app.data.remote.dto

data class Month(
    val en: String?
)
