/*
 * Pairs an illustration with its selection flag and an integer image-set sample.
 */
package com.draleren.app.data.domain.model

data class SalahImage(
    val illustration: Illustration,
    val isSelected: Boolean,
    val imageSetSample: Int
)
