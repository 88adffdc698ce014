package com.draleren.app.ui.screens.selectcity

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.draleren.app.data.domain.model.City

/**
 * Click on a city row: hides the keyboard, then passes the city on
 */
internal class CityClickHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val onCitySelected: (City) -> Unit
) : (City) -> Unit {
    override fun invoke(city: City) {
        // The keyboard is hidden before the city is passed on. With no controller, hiding is
        // skipped.
        keyboardController?.hide()
        onCitySelected(city)
    }
}
