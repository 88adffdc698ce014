package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.SalahImage

/**
 * A null key lets the lazy list fall back to index-based keys, so items are not tracked across
 * reordering.
 */
internal object ImagesListDefaultKey : Function1<SalahImage, Any?> {
    override fun invoke(item: SalahImage): Any? = null
}
