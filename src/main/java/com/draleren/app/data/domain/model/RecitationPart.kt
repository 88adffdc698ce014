/*
 * One recitation piece: an integer id plus integer references for transcription, translation and
 * sound.
 */
package com.draleren.app.data.domain.model

data class RecitationPart(
    val id: Int,
    val transcription: Int,
    val translation: Int,
    val sound: Int,
)
