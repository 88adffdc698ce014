/*
 * Renders the donor at the given index as a DonationItem; the index must lie within the bounds of
 * items.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draleren.app.data.domain.model.UserInfo

@Composable
internal fun LazyItemScope.UserItemContent(items: List<UserInfo>, index: Int) {
    DonationItem(data = items[index])
}
