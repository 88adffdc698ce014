/*
 * Draws a full-screen pause view for an AnimatedVisibility block. A countdown sits in the centre
 * on the surface colour. Along the bottom, a row pairs a slow-motion icon with tutorial text. All
 * values come from the SalahUIState held by the instance.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

internal class SalahScreenVisibilityContent(private val state: SalahUIState) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Each child sets its own align modifier, which overrides the TopStart default.
        Box(
                modifier =
                        Modifier.fillMaxSize()
                                .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.TopStart
        ) {
            // Null values fall back to defaults so the timer always gets numbers; a state with
            // both values null renders CountdownTimer(1, 3).
            CountdownTimer(
                    secondsLeft = state.secondsLeft ?: 1,
                    pauseDuration = state.pauseDuration ?: 3,
                    modifier = Modifier.align(Alignment.Center)
            )
            // Padding comes after fillMaxWidth, so the row keeps the full width and its content is
            // inset 16dp at the bottom and sides.
            Row(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 16.dp)
                                    .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, leaving the text beside
                // it for screen readers.
                Icon(
                        painter = painterResource(id = R.drawable.ic_settings_slow_motion_24dp),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface
                )
                // weight(1f) gives the text all the width left after the icon, so it is centred
                // within that space rather than across the whole row.
                Text.Body.M(
                        text = stringResource(id = R.string.app_salah_pause_tutorial),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}
