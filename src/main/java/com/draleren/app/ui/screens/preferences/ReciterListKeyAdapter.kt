/*
 * Maps a list index to the non-null key of the item at that index.
 */
package com.draleren.app.ui.screens.preferences

internal class ReciterListKeyAdapter<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
