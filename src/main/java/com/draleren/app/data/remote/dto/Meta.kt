/*
 * Carries a day's metadata, which here is only a Method that may be null.
 */
package com.draleren.app.data.remote.dto

data class Meta(
    val method: Method?
)
