/*
 * Renders one image entry by index. The image at that position becomes a 140 dp ImageItem, which
 * takes its selection flag and sample from the entry. Selecting it passes only the entry's
 * illustration to onSelectImage.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.SalahImage

internal class ImagesListItemContent(private val items: List<SalahImage>, private val onSelectImage: (Illustration) -> Unit) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
            val image = items[index]
        ImageItem(modifier = Modifier.size(140.dp), isSelected = image.isSelected, imageSample = image.imageSetSample, onSelect = { onSelectImage(image.illustration) })
        }
    }
