/*
 * Wraps the four navigation callbacks for the home screen's bottom buttons in an object whose
 * invoke renders BottomButtons inside a lazy list item, passing each callback through unchanged
 * under the same name.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class BottomButtonsSection(
    private val navigateToWudhu: () -> Unit,
    private val navigateToLearnRecitation: () -> Unit,
    private val navigateToSalahPreparation: () -> Unit,
    private val navigateToPreferences: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        BottomButtons(
            navigateToWudhu = navigateToWudhu,
            navigateToLearnRecitation = navigateToLearnRecitation,
            navigateToSalahPreparation = navigateToSalahPreparation,
            navigateToPreferences = navigateToPreferences
        )
    }
}
