/*
 * Shows the app_salah_recitation_title string resource through Text.Title.M; stringResource
 * resolves it during composition, so it follows the current configuration's locale.
 */
package com.draleren.app.ui.screens.learnrecitation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

@Composable
fun LearnRecitationTitle() {
    Text.Title.M(stringResource(id = R.string.app_salah_recitation_title))
}
