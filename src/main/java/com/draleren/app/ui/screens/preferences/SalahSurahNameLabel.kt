/*
 * Shows a surah's name as a label through Text.Label.L, resolving the string resource that
 * getSurahName returns for it.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.getSurahName

internal class SalahSurahNameLabel(
    private val surah: Surah,
) {
    @Composable
    operator fun invoke() {
        Text.Label.L(
            stringResource(surah.getSurahName()),
        )
    }
}
