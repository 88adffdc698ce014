/*
 * Renders a support form for describing a problem and submitting it. SupportScreenNavigation reads
 * the view model's state, passes it down whole, routes every user action back through
 * model::onEvent, and leaves the screen once the state reports success. SupportScreen only draws
 * what uiState holds and emits events. Typed text goes out as OnChangeText and comes back as
 * uiState.text. Submitting sends OnSubmit carrying the same showPaymentTitle flag that decided
 * whether the payment section is shown.
 */
package com.draleren.app.ui.screens.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

@Composable
fun SupportScreenNavigation(
    navController: NavController,
    showPaymentTitle: Boolean,
    model: SupportViewModel = hiltViewModel()
) {
    // The state is read on each composition and handed to SupportScreen unchanged, so
    // SupportScreen keeps no state of its own.
    val state = model.state

    // Keyed on state.success, so the effect reruns whenever that value changes. Because it
    // compares with true, any other value leaves the screen open, including false and null if the
    // type allows them.
    LaunchedEffect(state.success) {
        if (state.success == true) navController.navigateUp()
    }

    // The back arrow and a successful submit both leave through the same navigateUp call.
    SupportScreen(
        modifier = Modifier,
        uiState = state,
        showPaymentTitle = showPaymentTitle,
        onEvent = model::onEvent,
        onNavigateBack = { navController.navigateUp() },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(
    modifier: Modifier = Modifier,
    uiState: SupportUiState,
    showPaymentTitle: Boolean,
    onEvent: (SupportEvent) -> Unit,
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = ComposableSingletons.title,
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        content = ComposableSingletons.backIcon
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 24.dp)
        ) {
            // Stacks the optional payment section, the description section and the button 16dp
            // apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // This section appears only when showPaymentTitle is true. Its field shows a fixed
                // string, and with readOnly plus an empty onValueChange it cannot be edited.
                if (showPaymentTitle) {
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        content = {
                            Text.Title.M(stringResource(R.string.support_problem_title))
                            OutlinedTextField(
                                modifier = Modifier.fillMaxWidth(),
                                value = stringResource(R.string.support_problem_title_payment),
                                onValueChange = {},
                                readOnly = true,
                                textStyle = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    )
                }
                // The field always shows uiState.text, and each keystroke is only reported as
                // OnChangeText. If the model does not store the new text, the field keeps showing
                // the old value. The field has a fixed 200dp height and shows at most 5 lines.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = {
                        Text.Title.M(stringResource(R.string.support_problem_description))
                        OutlinedTextField(
                            modifier = Modifier.fillMaxWidth().height(200.dp),
                            value = uiState.text,
                            onValueChange = { onEvent(SupportEvent.OnChangeText(it)) },
                            readOnly = false,
                            textStyle = MaterialTheme.typography.bodyMedium,
                            placeholder = ComposableSingletons.descriptionPlaceholder,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Done
                            ),
                            maxLines = 5,
                            singleLine = false,
                        )
                    }
                )
                // The button is enabled for any non-empty text, so a single space is enough to
                // enable it. The click passes showPaymentTitle along so the model knows which form
                // variant was submitted.
                Button(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                    enabled = uiState.text.isNotEmpty(),
                    onClick = { onEvent(SupportEvent.OnSubmit(showPaymentTitle)) },
                    content = ComposableSingletons.reportButtonLabel,
                )
            }

            // The spinner is drawn after the Column inside the same Box, so it sits centered on
            // top of the form. The form stays visible underneath it.
            if (uiState.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Previews the payment variant with a default SupportUiState and callbacks that do nothing.
 */
@Preview
@Composable
private fun SupportScreenPreview() {
    AppTheme {
        SupportScreen(
            uiState = SupportUiState(),
            showPaymentTitle = true,
            onEvent = {},
            onNavigateBack = {},
        )
    }
}
