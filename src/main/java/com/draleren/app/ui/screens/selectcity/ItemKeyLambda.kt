package com.draleren.app.ui.screens.selectcity

/**
 * Лямбда для ключа: применяет key к элементу по индексу
 */
internal class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The key comes from the item, not its index, so it follows the item when the list reorders;
     * position must be below items.size.
     */
    override fun invoke(position: Int): Any? = key(items[position])
}
