package com.draleren.app.ui.screens.donation.payments

/**
 * Returns null for every model, so every country row has the same content type.
 */
object NoContentType : (Any) -> Any? {
    /**
     * The model is never read, so all rows share a single content type.
     */
    override operator fun invoke(model: Any): Any? = null
}
