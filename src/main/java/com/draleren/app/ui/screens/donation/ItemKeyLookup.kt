package com.draleren.app.ui.screens.donation

import com.draleren.app.data.domain.model.UserInfo

// Maps a list index to the key of the item at that position.
internal class ItemKeyLookup(private val key: Function1<UserInfo, Any>, private val items: List<UserInfo>) : Function1<Int, Any?> {
    /**
     * The index must lie inside items, and the keys it returns must be unique within the list.
     */
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
