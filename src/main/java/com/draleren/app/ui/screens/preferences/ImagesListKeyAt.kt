/*
 * Maps an index to the key that key gives for the image at that position.
 */
package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.SalahImage

internal class ImagesListKeyAt(private val key: (SalahImage) -> Any, private val items: List<SalahImage>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
