package com.draleren.app.data.remote.dto

/**
 * A donor as stored in Firestore; every field has a default so toObject can build it.
 */
data class UserInfoDto(
    val name: String? = null,
    val contribution: Int? = null,
    val message: String? = null,
    val userId: String? = null,
    val countryCode: String? = null,
)
