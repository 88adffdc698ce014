/*
 * Keeps three composable lambdas as stored values: two icons and a sample screen. The back icon
 * passes a text description, while the close icon passes none and takes its tint from the theme's
 * onBackground colour. The sample builds a RecitationScreen from a fixed RecitationUiState with
 * three parts. Its currentPlaying value of 1 is a part id, so the second part is shown as playing.
 * The three trailing empty lambdas make every callback of the sample do nothing.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.draleren.app.R
import com.draleren.app.data.domain.model.RecitationPart

internal object `ComposableSingletons$RecitationScreenKt` {

    // Back navigation icon
    val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.arrow_back_24px),
            "Localized description"
        )
    }

    // Close icon for the tutorial banner
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.close_24px),
            null,
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    // Sample screen with the first Fatiha parts
    val recitationScreenPreview: @Composable () -> Unit = {
        RecitationScreen(
            RecitationUiState(
                title = R.string.fatiha_title,
                list = listOf(
                    RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
                    RecitationPart(1, R.string.learn_fatiha_1, R.string.learn_fatiha_1t, R.raw.el_fatiha2),
                    RecitationPart(2, R.string.learn_fatiha_2, R.string.learn_fatiha_2t, R.raw.el_fatiha3)
                ),
                currentPlaying = 1
            ),
            { },
            { },
            { }
        )
    }
}
