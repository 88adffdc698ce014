/*
 * Turns a per-item key lambda into an index lookup over items; index must be in range.
 */
package com.draleren.app.ui.screens.donation.payments

class CountryKeyOf(
    val key: (model: CountryListItemUi) -> Any,
    val items: List<CountryListItemUi>,
    ) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
