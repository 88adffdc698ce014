/*
 * Holds fixed composable lambdas that supply the payments UI's title, back and search icons, field
 * placeholders and euro suffix, plus a preview that draws PaymentsScreen. Each value is created
 * once, when the object is first initialized, so callers get the same lambda instance each time.
 * The text lambdas look up their string resources only when invoked inside composition, so they
 * follow the current locale.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

internal object ComposableSingletonsPaymentsScreen {
    internal val title: @Composable() () -> Unit = @Composable {
        Text.Title.M(
            stringResource(R.string.payments_page_title),
        )
    }

    internal val backIcon: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.arrow_back_24px),
            contentDescription = "Localized description"
        )
    }

    internal val namePlaceholder: @Composable() () -> Unit = @Composable {
        Text.Body.M(
            stringResource(R.string.payments_name_hint),
        )
    }

    internal val messagePlaceholder: @Composable() () -> Unit = @Composable {
        Text.Body.M(
            stringResource(R.string.payments_message_hint),
        )
    }

    internal val countrySearchPlaceholder: @Composable() () -> Unit = @Composable {
        Text.Body.M(
            stringResource(R.string.payments_search_country),
        )
    }

    internal val searchIcon: @Composable() () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search Icon"
        )
    }

    internal val amountPlaceholder: @Composable() () -> Unit = @Composable {
        Text.Body.M(
            stringResource(R.string.payments_enter_donation_hint),
        )
    }

    /**
     * The euro sign is a literal rather than a string resource, so it shows the same in every
     * locale.
     */
    internal val euroSuffix: @Composable() () -> Unit = @Composable {
        Text.Body.M(
            "€",
        )
    }

    /**
     * Renders PaymentsScreen with sample state and no-op callbacks.
     */
    internal val paymentsScreenPreview: @Composable() () -> Unit = @Composable {
        // The arguments are positional, so their order must match the PaymentsUiState
        // constructor's parameter order.
        val uiState = PaymentsUiState(
            true,
            "",
            "This is the greatest app.",
            0,
        )

        // The explicit type argument lets the empty lambda accept a PaymentsEvent. remember keeps
        // one instance across recompositions, so PaymentsScreen sees a stable callback.
        val onEvent = remember<(PaymentsEvent) -> Unit> {
            {}
        }

        // Without a type argument, this and onConfirm are inferred as () -> Unit.
        val onBack = remember {
            {}
        }

        val onConfirm = remember {
            {}
        }

        PaymentsScreen(
            uiState = uiState,
            onEvent = onEvent,
            onBack = onBack,
            onConfirm = onConfirm
        )
    }
}
