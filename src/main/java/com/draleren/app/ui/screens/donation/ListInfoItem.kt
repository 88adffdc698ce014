package com.draleren.app.ui.screens.donation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Header of the donor list, shown only when there are donors.
@Composable
internal fun LazyItemScope.ListInfoItem(uiState: DonationUiState) {
    // With no donors this emits nothing, so the list item stays in place but takes up no space.
    if (uiState.users.isNotEmpty()) {
        ListInfo(modifier = Modifier.padding(bottom = 8.dp))
    }
}
