/*
 * The settings screen. SettingsNavigation feeds SettingsScreen the view model's state, its event
 * handler, three navigation lambdas and its tracking function. The screen lays out a language
 * title, one selectable row for each of BA, EN and DE with its flag and a radio button, then a
 * support entry and an authors' note link. Choosing a language only sends OnChangeLanguage; the
 * selected row comes back through uiState.languageSelected. Both bottom entries call onTrack with
 * a fixed key before navigating.
 */
package com.draleren.app.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.data.domain.model.Language
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.navigation.NavAuthorsNote
import com.draleren.app.ui.navigation.Support
import com.draleren.app.util.toDisplayName

@Composable
fun SettingsNavigation(navController: NavController, model: SettingsViewModel = hiltViewModel()) {
    // The arguments are positional, so their order must match SettingsScreen's parameters. For
    // example, the Support(false) lambda is the fourth argument because onNavigateToSupport is the
    // fourth parameter.
    SettingsScreen(
        model.state,
        model::onEvent,
        { navController.navigateUp() },
        { navController.navigate(Support(false)) },
        { navController.navigate(NavAuthorsNote) },
        model::track,
    )
}

/**
 * TopAppBar and TopAppBarDefaults are experimental Material 3 APIs, so they need the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    uiState: SettingsUiState,
    onEvent: (SettingsEvent) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSupport: () -> Unit,
    onNavigateToAuthorsNote: () -> Unit,
    onTrack: (String) -> Unit,
) {
    // The bar and the body both use the surface colour, so the bar does not stand out from the
    // list.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { SettingsTitle() },
                navigationIcon = { IconButton(onClick = onNavigateBack) { SettingsBackIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Text.Title.M(stringResource(R.string.app_settings_general_language_title)) }
            // Each language is paired with its flag drawable and becomes its own lazy item.
            // Supporting another language here needs both a Language value and a flag.
            listOf(
                Language.BA to R.drawable.ic_bosnian_flag,
                Language.EN to R.drawable.ic_britain_flag,
                Language.DE to R.drawable.ic_german_flag,
            ).forEach { (language, flag) ->
                item {
                    // The whole Row is the selectable target, with the selected state taken from
                    // uiState. The RadioButton below gets onClick = null, so it only shows the
                    // state and does not take clicks itself.
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(uiState.languageSelected == language) {
                            // selectable calls this on every tap, so tapping the language that is
                            // already selected still sends the event.
                            onEvent(SettingsEvent.OnChangeLanguage(language))
                        },
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The flag is decorative; the text beside it names the language for
                        // accessibility.
                        Image(painter = painterResource(flag), contentDescription = null)
                        // weight(1f) lets the name take the free width, which pushes the radio
                        // button to the row's end.
                        Text.Body.L(language.toDisplayName(), modifier = Modifier.weight(1f))
                        RadioButton(selected = uiState.languageSelected == language, onClick = null)
                    }
                }
            }
            item {
                // Tracking runs before navigation. SupportItem is built with this lambda, and its
                // Content is rendered in its own scope.
                with(SupportItem { onTrack("support"); onNavigateToSupport() }) { Content() }
            }
            item {
                // clickable comes before padding, so the padded area is tappable too. As with
                // support, "authorsNote" is tracked before navigating.
                Text.Body.L(
                    stringResource(R.string.app_authors_note),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onTrack("authorsNote"); onNavigateToAuthorsNote() }
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                )
            }
        }
    }
}
