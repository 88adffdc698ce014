/*
 * Holds an optional list of user id strings, null by default rather than empty.
 */
package com.draleren.app.data.domain.model

data class FeedbackUser(
    val userIds: List<String>? = null,
)
