package com.draleren.app.ui.screens.donation

import com.draleren.app.data.domain.model.UserInfo

// Maps a list index to the content type of the item at that position.
internal class ItemContentTypeLookup(
    private val contentType: Function1<UserInfo, Any?>,
    private val items: List<UserInfo>,
) : Function1<Int, Any?> {
    /**
     * The index must lie inside items. The result groups rows that can reuse each other's layout.
     */
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
