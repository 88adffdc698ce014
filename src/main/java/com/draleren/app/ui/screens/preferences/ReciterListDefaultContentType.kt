package com.draleren.app.ui.screens.preferences

/**
 * Returns null for every item: the lazy list's default content type, one type for all items.
 */
internal object ReciterListDefaultContentType : (Any ?) -> Any? {
    /**
     * Nullable items are accepted and ignored, and the result is always null.
     */
    override fun invoke(item: Any?): Any? = null
}
