/*
 * Builds the donation payment form in Compose and connects it to a PaymentsViewModel.
 * PaymentsScreenNavigation reads the view model's state and passes it down to PaymentsScreen, and
 * every user action comes back as a PaymentsEvent through onEvent. Apart from the country search
 * query, the form sections keep no state of their own. The navigation composable also owns the
 * country bottom sheet's visibility flag, mounts StripePaymentScreen beside the form with success
 * and error callbacks, and navigates up once the state reports success. An amount comes either
 * from a fixed preset card or from a digits-only text field, and both end up as an Int in the
 * state.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.theme.success
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.countryCodeToEmoji

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentsScreenNavigation(
    navController: NavController,
    viewModel: PaymentsViewModel = hiltViewModel(),
) {
    // One read of the state feeds the form, the Stripe screen, the success effect and the sheet's
    // country list.
    val uiState: PaymentsUiState = viewModel.state
    // The sheet's visibility lives here rather than in the view model, held by remember, so it
    // survives recomposition but not a configuration change.
    val showBottomSheet: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    // Skipping the partially expanded state opens the sheet at full height, which suits the
    // full-size search list inside it.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    PaymentsScreen(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState,
        onEvent = { viewModel.onEvent(it) },
        onNavigateBack = { navController.navigateUp() },
        showCountrySheet = { showBottomSheet.value = true },
    )

    // This screen gets the whole uiState. Its two lambdas turn the payment outcome back into
    // events, passing the error value through unchanged into OnPaymentError.
    StripePaymentScreen(
        uiState,
        { viewModel.onEvent(PaymentsEvent.OnPaymentSuccess) },
        { viewModel.onEvent(PaymentsEvent.OnPaymentError(it)) },
    )
    // The effect is keyed on success, so it reruns only when that value changes, and navigation
    // fires once per change to true rather than on every recomposition. The == true check means
    // both null and false keep the user here.
    LaunchedEffect(key1 = uiState.success){
        if (uiState.success == true) {
            navController.navigateUp()
        }
    }

    // The sheet is in the composition only while the flag is true, and a dismiss request clears
    // the flag, which removes it.
    if (showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            sheetState = sheetState
        ) {
            // Picking a country sends OnChangeCountryCode and clears the flag in the same
            // callback, so the sheet closes as soon as a choice is made.
            CountryBottomSheet(
                onCountrySelected = {
                    viewModel.onEvent(PaymentsEvent.OnChangeCountryCode(it))
                    showBottomSheet.value = false
                },
                countrySuggestions = uiState.countryList,
            )
        }
    }
    // show() and hide() are suspend calls, so they run in an effect keyed on the flag. A change of
    // the flag restarts the effect and cancels any animation still running.
    LaunchedEffect(key1 = showBottomSheet.value) {
        if (showBottomSheet.value) sheetState.show() else sheetState.hide()
    }
}

/**
 * A layout with no state of its own: a top bar with a back button, a scrolling list of four
 * sections, and a loading spinner. Every change goes out through onEvent, onNavigateBack or
 * showCountrySheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentsScreen(
    modifier: Modifier = Modifier,
    uiState: PaymentsUiState,
    onEvent: (PaymentsEvent) -> Unit,
    onNavigateBack: () -> Unit,
    showCountrySheet: () -> Unit,
) {
    Scaffold(
        modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text.Title.M(stringResource(R.string.payments_page_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 24.dp)
        ) {
            // The 64dp bottom padding leaves scroll room below the proceed button. The sections
            // appear in the order name, message, country, donation.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 64.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item {
                    NameSection(
                        name = uiState.name,
                        onTextChange = { onEvent(PaymentsEvent.OnChangeName(name = it)) }
                    )
                }
                item {
                    MessageSection(
                        message = uiState.message,
                        onTextChange = { onEvent(PaymentsEvent.OnChangeMessage(message = it)) }
                    )
                }
                item {
                    CountrySection(
                        country = uiState.countryCode,
                        showCountrySheet = showCountrySheet,
                    )
                }
                item {
                    DonationSection(
                        amount = uiState.amount,
                        onAmountChange = { onEvent(PaymentsEvent.OnChangeAmount(amount = it)) },
                        onTypeAmount = { onEvent(PaymentsEvent.OnTypeAmount(amount = it)) },
                        onProceed = { onEvent(PaymentsEvent.OnProceedToPayment) },
                    )
                }
            }
            // The spinner sits in the same Box as the list and is centred over it, so it overlays
            // the form rather than replacing it.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * A null name shows as an empty field. Each keystroke goes straight to onTextChange, so the field
 * only ever shows the value the caller passes back in.
 */
@Composable
fun NameSection(
    modifier: Modifier = Modifier,
    name: String?,
    onTextChange: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text.Title.M(stringResource(R.string.payments_name))
        OutlinedTextField(value = name.orEmpty(),
            onValueChange = { onTextChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text.Body.M(stringResource(R.string.payments_name)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
        )
    }
}

/**
 * Works like NameSection, but maxLines = 3 caps the field's visible height, not the length of the
 * message.
 */
@Composable
fun MessageSection(
    modifier: Modifier = Modifier,
    message: String?,
    onTextChange: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text.Title.M(stringResource(R.string.payments_message))
        OutlinedTextField(value = message.orEmpty(),
            onValueChange = { onTextChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text.Body.M(stringResource(R.string.payments_message)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            maxLines = 3,)
    }
}

/**
 * Shows the chosen country in a clickable outlined box that only looks like a field. It takes no
 * text input; a tap calls showCountrySheet.
 */
@Composable
fun CountrySection(
    modifier: Modifier = Modifier,
    country: CountryListItemUi?,
    showCountrySheet: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text.Title.M(stringResource(R.string.payments_country))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
                .clickable(onClick = showCountrySheet)
        ) {
            Text.Body.M(
                when {
                    // With no country chosen, the hint string is shown. Otherwise the label is the
                    // emoji from countryCodeToEmoji, a space, then the country name.
                    country == null -> stringResource(R.string.payments_country_hint)
                    else -> country.countryCode.countryCodeToEmoji() + " " + country.name
                }, Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
            )
        }
    }
}

/**
 * The search query is held locally with remember, so it starts empty again each time the sheet
 * leaves and re-enters the composition.
 */
@Composable
fun CountryBottomSheet(
    modifier: Modifier = Modifier,
    countrySuggestions: List<CountryListItemUi>,
    onCountrySelected: (CountryListItemUi) -> Unit,
) {
    val query = remember { mutableStateOf(value = "") }
    // A blank query, whether empty or whitespace only, shows the full list. Otherwise the list
    // keeps only names containing the query, ignoring case; the code is not matched. For example
    // "ger" keeps Germany, Algeria, Niger and Nigeria.
    val list: List<CountryListItemUi> = when {
        query.value.isNotBlank() -> countrySuggestions.filter { it.name.contains(other = query.value, ignoreCase = true) }
        else -> countrySuggestions
    }
    Column(modifier = modifier
        .fillMaxSize()
        .padding(16.dp), ) {
        OutlinedTextField(
            value = query.value, onValueChange = { query.value = it }, modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            placeholder = { Text.Body.M(stringResource(R.string.payments_country_hint)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row is clickable across its full width and passes its own item to
            // onCountrySelected. No keys are given, so rows are tracked by position.
            items(list) { country: CountryListItemUi ->
                Text.Body.M(
                    country.countryCode.countryCodeToEmoji() + " " + country.name,
                    Modifier
                        .fillMaxWidth()
                        .clickable { onCountrySelected(country) }
                )
            }
        }
    }
}

/**
 * An amount of 0 means nothing is chosen yet. It clears every preset highlight, empties the text
 * field and disables the proceed button.
 */
@Composable
fun DonationSection(
    modifier: Modifier = Modifier,
    amount: Int,
    onAmountChange: (Int) -> Unit,
    onTypeAmount: (Int) -> Unit,
    onProceed: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        //Pick option title
        Text.Title.M(stringResource(R.string.payments_pick_donation))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A card is highlighted by comparing its fixed value with amount. A typed amount that
            // equals a preset also lights that card, so typing 25 highlights €25.
            AmountOption(
                modifier = Modifier.weight(1f),
                amount = "€5",
                isSelected = amount == 5,
                onClick = { onAmountChange(5) })
            AmountOption(
                modifier = Modifier.weight(1f),
                amount = "€10",
                isSelected = amount == 10,
                onClick = { onAmountChange(10) })
            AmountOption(
                modifier = Modifier.weight(1f),
                amount = "€25",
                isSelected = amount == 25,
                onClick = { onAmountChange(25) })
            AmountOption(
                modifier = Modifier.weight(1f),
                amount = "€50",
                isSelected = amount == 50,
                onClick = { onAmountChange(50) })
            AmountOption(
                modifier = Modifier.weight(1f),
                amount = "€100",
                isSelected = amount == 100,
                onClick = { onAmountChange(100) })
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Enter another amount title
        Text.Title.M(stringResource(R.string.payments_enter_donation))

        // Mapping 0 to an empty string lets the placeholder "0" show instead of a real zero in the
        // field.
        val amountText = if (amount == 0) "" else amount.toString()

        // Non-digits are dropped before parsing. For example "12a5" becomes 125. An empty result,
        // or a number too large for Int, makes toIntOrNull return null, which gives 0. Leading
        // zeros are lost: "007" is sent as 7, and the field then shows "7".
        OutlinedTextField(
            value = amountText,
            onValueChange = { value ->
                val filtered = value.filter { it.isDigit() }
                onTypeAmount(filtered.toIntOrNull() ?: 0)
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text.Body.M("0") },
            suffix = { Text.Body.M("€") },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The button is enabled only when amount is not 0. Its label puts the amount into the
        // string resource and appends a euro sign, for example 10 giving the resource text
        // followed by "€".
        Button(
            onClick = onProceed,
            modifier = Modifier.fillMaxWidth(),
            enabled = amount != 0,
        ) {
            //Proceed to payment
            Text.Body.M(stringResource(R.string.payments_button, amount.toString()) + "€")
        }
    }
}

/**
 * Zero elevation leaves the background colour as the only difference between cards. A selected
 * card uses the success colour at 30% alpha, and an unselected one uses surfaceContainerHigh.
 */
@Composable
fun AmountOption(
    modifier: Modifier = Modifier,
    amount: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSelected) success.copy(alpha = 0.3f) else MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) { Text.Body.L(amount) }
    }
}

@Preview
@Composable
private fun PaymentsScreenPreview() = AppTheme {
}
