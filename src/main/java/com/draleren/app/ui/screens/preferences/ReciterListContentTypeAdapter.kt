/*
 * Maps a list index to the content type of the item at that index.
 */
package com.draleren.app.ui.screens.preferences

internal class ReciterListContentTypeAdapter<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
