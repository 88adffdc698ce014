/*
 * Renders the campaign summary as a padded, full-width lazy-list item, filled from the goal, total
 * collected and progress held in DonationUiState.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.CampaignInfoItem(
    uiState: DonationUiState,
    onNavigateToPayments: () -> Unit,
    onTrack: (String) -> Unit,
    showAppBackground: () -> Unit,
) {
    CampaignInfo(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        goal = uiState.goal,
        collected = uiState.totalCollected,
        progress = uiState.progress,
        onNavigateToPayments = {
            onNavigateToPayments()
            onTrack("donation_click_donate")
        },
        showAppBackground = {
            showAppBackground()
            onTrack("donation_click_app_story")
        },
    )
}
