/*
 * Holds a method's name, which may be null.
 */
package com.draleren.app.data.remote.dto

data class Method(
    val name: String?
)
