/*
 * Holds the list of wudhu steps the screen shows, which is empty by default.
 */
package com.draleren.app.ui.screens.wudhu

import com.draleren.app.data.domain.model.WudhuStep

data class WudhuUiState(
    val list: List<WudhuStep> = emptyList(),
)
