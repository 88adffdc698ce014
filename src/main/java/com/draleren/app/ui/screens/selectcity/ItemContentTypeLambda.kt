package com.draleren.app.ui.screens.selectcity

/**
 * Лямбда для contentType: применяет contentType к элементу по индексу
 */
internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Position must be below items.size, or the list lookup throws; the type is computed from the
     * item itself.
     */
    override fun invoke(position: Int): Any? = contentType(items[position])
}
