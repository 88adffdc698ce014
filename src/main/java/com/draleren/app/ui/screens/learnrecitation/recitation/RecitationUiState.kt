/*
 * Immutable screen state: title id, parts, id of the playing part (null when none), and whether
 * the tutorial banner shows.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation

import com.draleren.app.data.domain.model.RecitationPart

data class RecitationUiState(
    val title: Int? = null,
    val list: List<RecitationPart> = emptyList(),
    val currentPlaying: Int? = null,
    val showTutorial: Boolean = true
)
