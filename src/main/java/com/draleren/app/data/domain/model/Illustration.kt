/*
 * Enumerates illustration variants; @Serializable lets kotlinx.serialization encode each by its
 * constant name.
 */
package com.draleren.app.data.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class Illustration{
    MALE_WHITE ,MALE_GREEN,FEMALE_GREEN
}
