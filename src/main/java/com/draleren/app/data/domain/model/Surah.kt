/*
 * Serializable enum of surahs; constants serialize by name, so renaming alters stored values.
 */
package com.draleren.app.data.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class Surah {
    FALAQ,
    IKHlAS,
    KAWTHAR,
    NASR,
    MASAD,
    KAFIRUN,
    NAS
}
