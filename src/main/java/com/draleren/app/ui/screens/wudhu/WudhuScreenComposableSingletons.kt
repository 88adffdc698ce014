/*
 * Holds ready-made composable lambdas for the wudhu screen: the top bar title, the back arrow
 * icon, and sample content for previews. The title is read through stringResource, so it follows
 * the device locale. The sample lambdas build WudhuStep values directly from string and drawable
 * resource ids, and they pass callbacks that ignore their arguments. As a result, they render the
 * step and screen composables without a view model and without sending any tracking events.
 */
package com.draleren.app.ui.screens.wudhu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.data.domain.model.WudhuStep
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

/**
 * ComposableSingletons for WudhuScreen
 *
 * This file contains all the singleton lambda functions used in WudhuScreen.kt
 */
internal object WudhuScreenComposableSingletons {
    // Title and back icon
    internal val wudhuTitle: @Composable () -> Unit = {
        Text.Title.M(
            stringResource(id = R.string.app_wudhu_title)
        )
    }

    /**
     * Draws the arrow_back_24px drawable through painterResource. Unlike the title, its content
     * description is a literal string and is not looked up through stringResource.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.arrow_back_24px),
            contentDescription = "Localized description"
        )
    }

    // Sample content with no-op callbacks
    internal val newWudhuItemPreview: @Composable () -> Unit = {
        NewWudhuStep(
            item = WudhuStep(
                title = R.string.wudhu_title1,
                description = R.string.wudhu_description1,
                drawable = R.drawable.wudhu_step_2
            ),
            index = 0,
            isItemExpanded = { _, _ -> }
        )
    }

    /**
     * Same content as newWudhuItemPreview, a single step at index 0 whose expand callback discards both
     * arguments, so expansion state is never reported.
     */
    internal val newWudhuItemBigLettersPreview: @Composable () -> Unit = {
        NewWudhuStep(
            item = WudhuStep(
                title = R.string.wudhu_title1,
                description = R.string.wudhu_description1,
                drawable = R.drawable.wudhu_step_2
            ),
            index = 0,
            isItemExpanded = { _, _ -> }
        )
    }

    /**
     * Builds a full screen with four steps, pairing titles and descriptions 1 to 4 with drawables
     * wudhu_step_1 to wudhu_step_4 in the same order. Both expandedItem and onBackPress do
     * nothing, so expanding a step or pressing back has no effect here.
     */
    internal val wudhuScreenPreview: @Composable () -> Unit = {
        WudhuScreen(
            wudhuStepList = WudhuUiState(
                listOf(
                    WudhuStep(
                        title = R.string.wudhu_title1,
                        description = R.string.wudhu_description1,
                        drawable = R.drawable.wudhu_step_1
                    ),
                    WudhuStep(
                        title = R.string.wudhu_title2,
                        description = R.string.wudhu_description2,
                        drawable = R.drawable.wudhu_step_2
                    ),
                    WudhuStep(
                        title = R.string.wudhu_title3,
                        description = R.string.wudhu_description3,
                        drawable = R.drawable.wudhu_step_3
                    ),
                    WudhuStep(
                        title = R.string.wudhu_title4,
                        description = R.string.wudhu_description4,
                        drawable = R.drawable.wudhu_step_4
                    ),
                )
            ),
            expandedItem = { _, _ -> },
            onBackPress = {},
        )
    }
}
