package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.SalahImage

/**
 * The default content type of the lazy list items: null for every item, so all items share one
 * content type.
 */
internal object ImagesListDefaultContentType : Function1<SalahImage, Any?> {
    /**
     * The image is never read, so every item gets null.
     */
    override fun invoke(item: SalahImage): Any? = null
}
