/*
 * Holds integer references for one prayer item; image, sound, text and duration may be absent.
 */
package com.draleren.app.data.domain.model

data class SalahModel(
    val image: Int?,
    val sound: Int?,
    val text: Int?,
    val title: Int,
    val number: Int,
    val contentDuration: Long? = null
)
