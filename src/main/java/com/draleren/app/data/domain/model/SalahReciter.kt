/*
 * Pairs a reciter with its selection flag, an integer sound sample and an optional title.
 */
package com.draleren.app.data.domain.model

data class SalahReciter(
    val reciter: Reciter,
    val isSelected: Boolean,
    val soundSample: Int,
    val title: Int? = null
)
