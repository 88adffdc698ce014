/*
 * Holds one wudhu step as parsed from JSON; image may be null.
 */
package com.draleren.app.util

data class WudhuModel(
    val title: String,
    val description: String,
    val image: String?
)
