/*
 * Holds the support screen's composable lambdas as values of one object, so every caller that
 * passes one reuses the same lambda instance. Each lambda reads its text or icon from app
 * resources when it is composed.
 */
package com.draleren.app.ui.screens.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

/**
 * Static objects for the composable calls in support screen.
 */
object ComposableSingletons {
    internal val title: @Composable () -> Unit = {
        Text.Title.M(
            stringResource(R.string.support_title)
        )
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.arrow_back_24px),
            contentDescription = "Localized description"
        )
    }

    internal val descriptionPlaceholder: @Composable () -> Unit = {
        Text.Body.M(
            stringResource(R.string.support_problem_description_hint)
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a slot that expects row content, such as a
     * button's content.
     */
    internal val reportButtonLabel: @Composable RowScope.() -> Unit = {
        Text.Body.M(
            stringResource(R.string.support_problem_button_report)
        )
    }

    /**
     * Renders SupportScreen with a default SupportUiState, the payment title shown and no-op
     * callbacks.
     */
    internal val supportScreenPreview: @Composable () -> Unit = {
        val state = SupportUiState()
        SupportScreen(
            uiState = state,
            showPaymentTitle = true,
            onEvent = {},
            onNavigateBack = {}
        )
    }
}
