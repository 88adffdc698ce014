/*
 * Screen state whose startDestination stays null until the view model chooses one.
 */
package com.draleren.app

data class MainUiState(
    val startDestination: Any? = null,
)
