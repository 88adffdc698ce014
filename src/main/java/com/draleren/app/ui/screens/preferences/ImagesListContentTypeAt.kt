/*
 * Maps an index to the content type that contentType gives for the image at that position.
 */
package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.SalahImage

internal class ImagesListContentTypeAt(private val contentType: (SalahImage) -> Any?, private val items: List<SalahImage>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
