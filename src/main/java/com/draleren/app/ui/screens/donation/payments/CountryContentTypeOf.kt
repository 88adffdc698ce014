/*
 * Turns a per-item contentType lambda into an index lookup; index must lie within items.
 */
package com.draleren.app.ui.screens.donation.payments

class CountryContentTypeOf(
    val contentType: (model: CountryListItemUi) -> Any?,
    val items: List<CountryListItemUi>,
    ) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
