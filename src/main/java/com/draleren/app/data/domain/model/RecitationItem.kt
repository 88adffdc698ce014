/*
 * Entry pairing an integer title and optional integer subtitle with a RecitationNavigation target.
 */
package com.draleren.app.data.domain.model

data class RecitationItem(
    val title: Int,
    val subTitle: Int? = null,
    val navigation: RecitationNavigation,
)
