package com.draleren.app.data.domain.model

import java.io.Serializable

/**
 * City implements java.io.Serializable, so it can be passed whole through serialized channels; id
 * defaults to zero when not supplied.
 */
data class City(
    val id: Long = 0,
    val country: String,
    val city: String,
):Serializable
