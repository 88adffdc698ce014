/*
 * Renders a full-width tappable card inside a lazy list item; a tap calls navigateToDonate, and
 * the card shows a centered title above a message built from the friend count in HomeUiState. The
 * order of the modifier chain sets the layout: the horizontal 16 dp padding comes before
 * clickable, so the side margins sit outside the tap area, while the vertical 24 dp padding comes
 * after the background, so it pads inside the coloured box.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.draleren.app.R
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

internal class DonationCard(
    private val navigateToDonate: () -> Unit,
    private val uiState: HomeUiState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(onClick = navigateToDonate)
                .clip(RoundedCornerShape(12.dp))
                .background(color = MaterialTheme.colorScheme.primaryContainer)
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Both texts fill the width and center their own lines, so Start alignment here has
            // little visible effect on the result.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text.Title.L(
                    text = stringResource(R.string.home_donation_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Text.Body.M(
                    // The friend count is left blank while it is zero
                    text = stringResource(
                        id = R.string.home_donation_message,
                        if (uiState.appFriends == 0) "" else uiState.appFriends.toString()
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
