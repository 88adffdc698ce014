/*
 * Screen state; success stays null until a report succeeds.
 */
package com.draleren.app.ui.screens.support

data class SupportUiState(
    val isLoading: Boolean = false,
    val text: String = "",
    val success: Boolean? = null
)
