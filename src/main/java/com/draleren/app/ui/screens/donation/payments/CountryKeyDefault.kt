package com.draleren.app.ui.screens.donation.payments

/**
 * Returns null for every model, so any list using this as its key falls back to index-based
 * identity.
 */
object CountryKeyDefault : (Any) -> Any? {
    override operator fun invoke(model: Any): Any? = null
}
