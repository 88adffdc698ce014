/*
 * A city search-and-pick screen. SelectCityNavigation connects the view model to the stateless
 * SelectCityScreen. Typing in the top-bar field sends OnQueryChanged, and tapping a row sends
 * OnCitySelected with that city's name and country. The screen renders the view model's state: a
 * progress bar while loading and one list item per city. The return to the previous screen happens
 * only after the view model sets isSaved.
 */
package com.draleren.app.ui.screens.selectcity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.data.domain.model.City
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

/**
 * Once the picked city's times are saved, the screen it came from is told through
 * "citySelectionSuccess" on its entry and shown again.
 */
@Composable
fun SelectCityNavigation(navController: NavController, model: SelectCityViewModel = hiltViewModel()) {
    val state = model.state
    // The effect is keyed on isSaved, so it restarts only when the flag changes. The if skips the
    // run on first composition, when the flag is still false.
    LaunchedEffect(state.isSaved) {
        if (state.isSaved) {
            // The flag is written before navigateUp, so the earlier entry already holds it when it
            // resumes. If there is no previous entry, the safe calls skip the flag but the screen
            // still navigates up.
            navController.previousBackStackEntry?.savedStateHandle?.set("citySelectionSuccess", true)
            navController.navigateUp()
        }
    }
    // The query is not kept here: the field shows uiState.query, so each keystroke must pass
    // through the view model and come back as new state.
    SelectCityScreen(
        onNavigateBack = { navController.navigateUp() },
        onQueryChange = { model.onEvent(SelectCityEvent.OnQueryChanged(it)) },
        onCitySelected = { model.onEvent(SelectCityEvent.OnCitySelected(it.city, it.country)) },
        uiState = state,
    )
}

/**
 * TopAppBar is an experimental Material 3 API, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCityScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCitySelected: (City) -> Unit,
    uiState: SelectCityUiState,
) {
    // The controller is read once here and handed to every row's content, so a pick can reach the
    // keyboard. It may be null where no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    TextField(
                        value = uiState.query,
                        onValueChange = onQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = ComposableSingletonsSelectCityScreenKt.searchPlaceholder,
                        singleLine = true,
                    )
                },
                navigationIcon = { IconButton(onNavigateBack, content = ComposableSingletonsSelectCityScreenKt.backIcon) },
            )
        },
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // The bar sits above the list instead of replacing it, so rows already loaded stay
            // visible while a new load runs.
            if (uiState.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Items are keyed by index only. Each item's content gets the whole list plus its
                // index and builds the row for that position.
                items(uiState.cities.size) { CityItemContent(uiState.cities, keyboardController, onCitySelected)(this, it) }
            }
        }
    }
}

/**
 * A single city row: name above country, with the whole padded row as the click target.
 */
@Composable
fun CityItem(city: City, onClick: (City) -> Unit) {
    // clickable comes before padding, so the touch area and ripple cover the padding too.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(city) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text.Body.L(city.city)
        // The country uses onSurfaceVariant so it reads as secondary to the city name.
        Text.Body.M(city.country, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // The divider is placed after the Column, not inside it, so it runs full width below the
    // padded content.
    HorizontalDivider()
}
