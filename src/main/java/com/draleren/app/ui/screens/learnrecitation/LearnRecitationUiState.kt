/*
 * Holds the recitation items a screen renders, starting from an empty list until one is supplied.
 */
package com.draleren.app.ui.screens.learnrecitation

import com.draleren.app.data.domain.model.RecitationItem

data class LearnRecitationUiState(
    val list: List<RecitationItem> = emptyList(),
)
