/*
 * Shows the label of a reciter's play control, using the stop string resource while isPlaying is
 * true and the listen one otherwise. The label is drawn as Text.Label.L with 12 dp of horizontal
 * padding.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draleren.app.R
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text

internal class ReciterItemLabel(val isPlaying: Boolean) {
    @Composable
    fun invoke(
        scope: RowScope,
    ) {
            Text.Label.L(
                stringResource(if(isPlaying) R.string.app_preferences_stop else R.string.app_preferences_listen),
                Modifier.padding(horizontal = 12.dp)
            )
    }
}
