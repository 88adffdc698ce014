/*
 * Shows a list of recitation phrases, each a transcription above its translation, and plays a
 * phrase when its row is tapped. RecitationNavigation connects a Hilt-provided RecitationViewModel
 * to the stateless RecitationScreen. It asks the view model to load the recitation once, passes
 * play and hideTutorial down as callbacks, and stops sounds when it leaves composition.
 * RecitationScreen only reads RecitationUiState, so the highlighted row and the tutorial banner
 * follow whatever state the view model exposes.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.data.domain.model.RecitationNavigation
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.theme.secondaryContainerLight
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

@Composable
fun RecitationNavigation(
    navController: NavController,
    recitationNavigation: RecitationNavigation
) {

    // hiltViewModel ties the instance to the current navigation back stack entry, so
    // recompositions reuse the same view model and its loaded state.
    val viewModel = hiltViewModel<RecitationViewModel>()
    val uiState = viewModel.state

    // Keyed on Unit, this runs once each time the composable enters composition, so the load is
    // not repeated on recomposition; a new recitationNavigation value alone will not trigger a
    // reload.
    LaunchedEffect(Unit) {
        viewModel.getRecitation(recitationNavigation)
    }

    // The trailing lambda fills the onNavigateBack parameter.
    RecitationScreen(
        uiState,
        viewModel::play,
        viewModel::hideTutorial
    ) {
        navController.navigateUp()
    }

    DisposableEffect(Unit) {
        // Runs when this composable leaves composition, such as after navigating back, so audio
        // does not keep playing once the screen is gone.
        onDispose {
            viewModel.stopSounds()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecitationScreen(
    state: RecitationUiState,
    onPlay: (Int) -> Unit,
    hideTutorial: () -> Unit,
    onNavigateBack: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                title = {
                    Text.Title.M(
                        text = state.title?.let { stringResource(it) } ?: ""
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack
                    ) {
                        Icon(
                            painterResource(R.drawable.arrow_back_24px),
                            "Localized description"
                        )
                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {

            // The banner is the first lazy item only while showTutorial is true; its close button
            // calls hideTutorial, and the banner goes away only once the exposed state has
            // showTutorial set to false.
            if (state.showTutorial) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .padding(vertical = 8.dp)
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_hearing_24dp),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                        // weight(1f) gives the text the remaining width, which keeps the close
                        // button at the end of the row.
                        Text.Label.L(
                            text = stringResource(R.string.learn_recitation_explanation),
                            modifier = Modifier.weight(1f)
                        )
                        IconButton(onClick = hideTutorial) {
                            Icon(
                                painterResource(R.drawable.close_24px),
                                null,
                                tint = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }
                }
            }

            // Each row compares its own id with currentPlaying. If currentPlaying is 3, only rows
            // whose id is 3 are highlighted, and duplicate ids would highlight several rows at
            // once.
            items(state.list) { item ->
                val isPlaying = state.currentPlaying == item.id
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (isPlaying) secondaryContainerLight.copy(alpha = 0.5f) else Color.Transparent)
                        .padding(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Passes the item id, not its position in the list.
                            onPlay(item.id)
                        },
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // transcription and translation are string resource ids, resolved here for the
                    // current locale.
                    Text.Title.L(
                        text = stringResource(item.transcription),
                        color = if (isPlaying) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary
                    )
                    Text.Title.M(
                        text = stringResource(item.translation),
                        color = MaterialTheme.colorScheme.outline
                    )
                }
                // Drawn after every row, the last one included.
                HorizontalDivider()
            }
        }
    }

}

@PreviewLightDark
@Composable
fun RecitationPreview() {
    // Renders only the theme wrapper, with no screen content.
    AppTheme {
    }
}
