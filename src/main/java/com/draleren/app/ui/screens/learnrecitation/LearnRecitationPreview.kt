/*
 * Renders LearnRecitationScreen in the Compose tooling preview with fixed sample data, so the
 * screen can be viewed without a view model, repository or tracking.
 */
package com.draleren.app.ui.screens.learnrecitation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.draleren.app.R
import com.draleren.app.data.domain.model.RecitationItem
import com.draleren.app.data.domain.model.RecitationNavigation

@Preview
@Composable
fun LearnRecitationPreview() {
    // Both lambdas are empty, so any callback in the preview does nothing, and their roles follow
    // LearnRecitationScreen's parameter order. Of the five items, only the first passes a subtitle
    // resource and the other four pass null, so the screen is shown with both cases.
    LearnRecitationScreen(
        {},
        {},
        LearnRecitationUiState(
            listOf(
                RecitationItem(
                    R.string.dova_title,
                    R.string.learn_fatiha_subtitle,
                    RecitationNavigation.DUA
                ),
                RecitationItem(
                    R.string.etehijatu_title,
                    null,
                    RecitationNavigation.ATTAHIYYAT
                ),
                RecitationItem(
                    R.string.euza_title,
                    null,
                    RecitationNavigation.AWUDH
                ),
                RecitationItem(
                    R.string.fatiha_title,
                    null,
                    RecitationNavigation.FATIHAH
                ),
                RecitationItem(
                    R.string.felek_title,
                    null,
                    RecitationNavigation.FALAQ
                )
            )
        )
    )
}
