package com.draleren.app.ui.screens.preferences

/**
 * Returns null for every item, so a lazy list using it as the key gets position-based keys.
 */
internal object ReciterListNullKey : (Any ?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
