/*
 * Holds a contribution as both a number and preformatted text, with a name, flag and optional
 * message and country code.
 */
package com.draleren.app.data.domain.model

data class UserInfo(
    val contribution: Int,
    val contributionFormatted: String,
    val message: String?,
    val name: String,
    val isUser: Boolean,
    val countryCode: String?
)
