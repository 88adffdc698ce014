/*
 * Draws one reciter tile of a lazy list: the index picks a SalahReciter, shown as a 140 dp
 * ReciterItem with its selection and playback state.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.SalahReciter

internal class ReciterListItemContent(
    private val items: List<SalahReciter>,
    private val onSelectReciter: (Reciter) -> Unit,
    private val onPlaySound: (Reciter) -> Unit,
    private val currentPlaying: Reciter?,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val item = items[i]
        ReciterItem(
            modifier = Modifier.size(140.dp),
            isSelected = item.isSelected,
            onSelect = remember(onSelectReciter, item) { ReciterSelectAction(onSelectReciter, item) },
            onPlay = { onPlaySound(item.reciter) },
            isPlaying = currentPlaying == item.reciter,
            reciter = item.reciter,
        )
    }
}
