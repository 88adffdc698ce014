/*
 * Both lambdas ignore their animation scope and back-stack entry arguments; one shows the language
 * selection flow and the other draws nothing at all.
 */
package com.draleren.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draleren.app.ui.screens.selectlanguage.SelectLanguageNavigation

// Shared composable lambdas used as navigation destinations in the app nav host
@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsAppNavHostKt {
    internal val languagePickerContent: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ -> SelectLanguageNavigation() }

    /**
     * An empty body, so this destination renders no content.
     */
    internal val emptyScreenContent: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ -> }
}
