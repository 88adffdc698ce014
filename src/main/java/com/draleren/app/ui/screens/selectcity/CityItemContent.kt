/*
 * Renders one city row of a lazy list: it looks up the city by index, builds a click handler that
 * is kept while the keyboard controller and callback stay the same, and passes both to CityItem.
 */
package com.draleren.app.ui.screens.selectcity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.draleren.app.data.domain.model.City

/**
 * Контент элемента LazyItem: строка города по индексу
 */
internal class CityItemContent(
    private val items: List<City>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onCitySelected: (City) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, so the list's item count has to match items.size, or
        // this lookup throws.
        val city = items[index]
        // remember кэширует обработчик нажатия между рекомпозициями
        val onClick = remember(keyboardController, onCitySelected) {
            CityClickHandler(keyboardController, onCitySelected)
        }
        CityItem(city, onClick)
    }
}
