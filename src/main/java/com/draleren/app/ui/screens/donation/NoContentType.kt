package com.draleren.app.ui.screens.donation

import com.draleren.app.data.domain.model.UserInfo

// Default content type for donor list items: none.
internal object NoContentType : Function1<UserInfo, Any?> {
    /**
     * Returning null puts every donor row in the same reuse group.
     */
    override operator fun invoke(it: UserInfo): Any? {
        return null
    }
}
