/*
 * Serializable enum of reciters; constants serialize by name, so renaming changes stored values.
 */
package com.draleren.app.data.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class Reciter {
    ELVEDIN,
    ISMAIL,
    HALIMA;
}
