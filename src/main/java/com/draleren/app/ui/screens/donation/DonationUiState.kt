/*
 * Immutable snapshot of donors, display strings and a 0 to 100 progress value for the donation
 * screen.
 */
package com.draleren.app.ui.screens.donation

import com.draleren.app.data.domain.model.UserInfo

data class DonationUiState(

    val users: List<UserInfo> = emptyList(),
    val totalCollected: String = "",
    val goal: String = "€5000",
    val progress: Float = 0f,
)
