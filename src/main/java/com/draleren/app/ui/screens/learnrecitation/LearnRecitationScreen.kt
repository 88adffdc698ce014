/*
 * Shows the list of recitation lessons held by LearnRecitationViewModel and opens the one tapped.
 * The navigation wrapper ties the screen to the NavController and the view model.
 * LearnRecitationScreen itself holds no state: it renders uiState.list and reports the back press
 * and item taps through the lambdas it is given.
 */
package com.draleren.app.ui.screens.learnrecitation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.data.domain.model.RecitationItem
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.navigation.NavRecitation

@Composable
fun LearnRecitationNavigation(navController: NavController, model: LearnRecitationViewModel = hiltViewModel()) {
    // Arguments go by position: the back action, then the item click, then the state.
    LearnRecitationScreen(
        { navController.navigateUp() },
        { item ->
            model.track(item.navigation.name)
            // The item's navigation value is tracked by name first and then passed into the
            // NavRecitation route that opens the chosen lesson.
            navController.navigate(NavRecitation(item.navigation))
        },
        model.state,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearnRecitationScreen(
    onNavigateBack: () -> Unit,
    onItemClick: (RecitationItem) -> Unit,
    uiState: LearnRecitationUiState,
) {
    // The top bar and the list share the surface colour, so the bar does not stand out from the
    // rows.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { LearnRecitationTitle() },
                navigationIcon = { IconButton(onClick = onNavigateBack) { LearnRecitationBackIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // clickable comes before padding in each row's modifier chain, so the tap area and its
            // ripple cover the whole padded width.
            items(uiState.list) { item ->
                Column(
                    modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text.Title.M(stringResource(item.title))
                    // subTitle is optional: when it is null the row holds only the title, and when
                    // it is set it is drawn in the outline colour below the title.
                    item.subTitle?.let {
                        Text.Body.M(stringResource(it), color = MaterialTheme.colorScheme.outline)
                    }
                }
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
