/*
 * Draws a tappable settings row that leads to support: a rounded card with a title and description
 * stacked on the left and a bug-report icon on the right. The navigation callback is passed in at
 * construction and runs on a tap anywhere in the row. Content is an extension on LazyItemScope, so
 * it can only be called from inside a lazy list item.
 */
package com.draleren.app.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draleren.app.R
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text

internal class SupportItem(
    private val navigateToSupport: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Clip comes before background and clickable, so both the fill and the ripple follow the
        // 12dp rounded corners. Padding comes after clickable, so the padded edges still respond
        // to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerLow)
                .clickable { navigateToSupport() }
                .padding(start = 24.dp, end = 24.dp)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width the icon leaves, which pushes the icon
            // to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text.Body.L(stringResource(R.string.settings_support_title))
                Text.Label.L(
                    stringResource(R.string.settings_support_description),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_bug_report_24dp),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
