package com.draleren.app.ui.screens.selectcity

/**
 * Лямбда по умолчанию для contentType: всегда возвращает null
 */
internal object NoContentType : (Any?) -> Any? {
    /**
     * Every item gets the same null type, so all rows count as one kind for reuse.
     */
    override fun invoke(item: Any?): Any? = null
}
