/*
 * Shows the payment error banner at full width and maps its two actions to home events: cancelling
 * only removes the banner, while proceeding removes it and then opens the problem report screen.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedVisibilityScope.HomeScreenBannerContent(
    onEvent: (HomeEvent) -> Unit,
    navigateToReportProblem: () -> Unit
) {
    // remember keeps the same lambda across recompositions until the callbacks it captures change.
    val onRemoveBanner = remember(onEvent) {
        { onEvent(HomeEvent.RemoveReportPaymentBanner) }
    }
    val onReportClick = remember(onEvent, navigateToReportProblem) {
        {
            onEvent(HomeEvent.RemoveReportPaymentBanner)
            navigateToReportProblem()
        }
    }
    PaymentErrorBanner(
        modifier = Modifier.fillMaxWidth(),
        onCancel = onRemoveBanner,
        onProceed = onReportClick,
    )
}
