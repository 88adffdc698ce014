/*
 * Shows a donation campaign screen with a progress bar, a donate button, a list of donors and a
 * bottom sheet that tells the app's story. DonationScreenNavigation is the stateful entry point:
 * it reads state from DonationViewModel, owns the sheet's visibility flag and turns navigation and
 * tracking into callbacks. DonationScreen and CampaignInfo only render what they receive and
 * report clicks through those callbacks. The view model's data is reloaded each time the host
 * lifecycle reaches ON_RESUME.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.theme.greenText
import com.draleren.app.ui.design.theme.inverseOnSurfaceLight
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.navigation.Payments

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DonationScreenNavigation(
    navController: NavController,
    viewModel: DonationViewModel = hiltViewModel(),
) {
    // Read on each recomposition, so the screen shows whatever the view model currently exposes as
    // state.
    val state = viewModel.state
    val lifecycleOwner = LocalLifecycleOwner.current

    // This flag alone decides whether the sheet exists: the story link sets it to true, and a
    // swipe or outside tap sets it to false through onDismissRequest.
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    DonationScreen(
        uiState = state,
        showAppBackground = { showBottomSheet = true },
        onTrack = { viewModel.track(it) },
        onNavigateBack = { navController.navigateUp() },
        onNavigateToPayments = { navController.navigate(Payments) },
        modifier = Modifier.fillMaxSize(),
    )

    // When the flag is false, the sheet leaves composition entirely rather than only being hidden.
    if (showBottomSheet) {
        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { showBottomSheet = false },
            content = { AppStorySheet() },
        )
    }

    // Restarts whenever the flag changes and calls show or hide to match it, so the sheet state
    // follows the flag in both directions.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) sheetState.show()
        else sheetState.hide()
    }

    // Reload the data every time the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME triggers a reload; all other lifecycle events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.getData()
            }
        }
        // A newly added observer receives the events that bring it up to the owner's current
        // state, so a screen that is already resumed also loads once at this point.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here stops getData calls after the screen leaves composition.
        // Because the effect is keyed on lifecycleOwner, a new owner causes a removal from the old
        // lifecycle and a fresh registration on the new one.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Holds no state of its own: every value comes from uiState and every action goes out through the
 * lambdas. This lets the preview render it with a default DonationUiState and empty callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DonationScreen(
    modifier: Modifier = Modifier,
    uiState: DonationUiState,
    onNavigateBack: () -> Unit,
    onNavigateToPayments: () -> Unit,
    onTrack: (String) -> Unit,
    showAppBackground: () -> Unit,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            TopAppBar(
                title = { Text.Title.M(stringResource(R.string.home_donation_title)) },
                navigationIcon = { NavigateBackIcon(onNavigateBack) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            )
        },
    ) { contentPadding ->
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
        ) {
            // The campaign block wraps the caller's actions so that each click also reports a
            // tracking event. The action runs first and the event is sent after it, for example
            // navigation to payments followed by "CLICK_DONATE".
            item {
                CampaignInfo(
                    goal = uiState.goal,
                    progress = uiState.progress,
                    collected = uiState.totalCollected,
                    onNavigateToPayments = {
                        onNavigateToPayments()
                        onTrack("CLICK_DONATE")
                    },
                    showAppBackground = {
                        showAppBackground()
                        onTrack("CLICK_READ_STORY")
                    },
                )
            }

            item { ListInfo(modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)) }

            // Adds one DonationItem per entry in users, in list order. With an empty list, only
            // the campaign block and the list title are shown.
            items(uiState.users) { user -> DonationItem(data = user) }
        }
    }
}

@Composable
fun CampaignInfo(
    modifier: Modifier = Modifier,
    goal: String,
    collected: String,
    progress: Float,
    onNavigateToPayments: () -> Unit,
    showAppBackground: () -> Unit,
) {
    // progress is a percentage and is divided by 100 to give a width fraction; for example, 45f
    // becomes 0.45, so the green bar covers 45% of the track. On first composition the value
    // starts at its target, and later changes animate over 1000 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress / 100,
        animationSpec = tween(durationMillis = 1000), label = "progress",
    )

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text.Title.L(
            text = stringResource(R.string.donation_goal_title),
            modifier = Modifier.fillMaxWidth(),
        )

        Text.Body.M(
            text = stringResource(R.string.donation_goal_message),
            modifier = Modifier.fillMaxWidth(),
        )

        // clickable comes before padding, so the tap area also covers the 4 dp top padding.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { showAppBackground() }
                .padding(top = 4.dp),
        ) {
            Text(
                text = stringResource(R.string.donation_read_story),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
            )

            // Reuses the back-arrow drawable rotated by 180 degrees so that it points forward
            // after the "read story" text.
            Icon(
                painter = painterResource(R.drawable.arrow_back_24px),
                contentDescription = "",
                modifier = Modifier
                    .rotate(degrees = 180f)
                    .size(16.dp),
            )
        }

        Spacer(modifier = Modifier.height(36.dp))

        Column {
            // The grey track is the full width; the inner box takes a fraction of that width equal
            // to animatedProgress.
            Box(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(inverseOnSurfaceLight),
            ) {
                // Clipped separately from the track so that the filled part also has rounded ends
                // at any width.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(animatedProgress)
                        .clip(RoundedCornerShape(12.dp))
                        .background(greenText),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes the target group take all leftover space, which pushes the
                // collected group to the right edge.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(1f),
                ) {
                    Text.Body.M(stringResource(R.string.donation_target))
                    Text(
                        text = goal,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text.Body.M(
                        text = stringResource(R.string.donation_collected),
                        color = greenText,
                    )
                    // The percentage is truncated by toInt: progress 45.7 with collected "1 200"
                    // gives "1 200 (45%)".
                    Text(
                        text = "$collected (${progress.toInt()}%)",
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = greenText,
                    )
                }
            }
        }

        Button(
            modifier = modifier.fillMaxWidth(),
            onClick = onNavigateToPayments,
            content = {
                Text(text = stringResource(R.string.donation_button))
            },
        )
    }
}

/**
 * Wraps the title in a Row, where weight(1f) makes it take the full row width.
 */
@Composable
fun ListInfo(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text.Title.L(
            text = stringResource(R.string.donation_list_title),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Scrollable content of the story bottom sheet; the 24 dp bottom padding keeps the last paragraph
 * clear of the sheet edge.
 */
@Composable
fun AppStorySheet(modifier: Modifier = Modifier) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
    ) {
        item { Text.Title.L(stringResource(R.string.donation_read_story)) }
        item { Text.Body.M(stringResource(R.string.donation_story_text)) }
    }
}

/**
 * Preview in both light and dark themes, with a default DonationUiState and callbacks that do
 * nothing.
 */
@PreviewLightDark
@Composable
private fun NewDonationScreen() {
    AppTheme {
        DonationScreen(
            uiState = DonationUiState(),
            onNavigateBack = {},
            onNavigateToPayments = {},
            showAppBackground = {},
            onTrack = {},
        )
    }
}

/**
 * Previews the story sheet content on its own, outside a ModalBottomSheet.
 */
@PreviewLightDark
@Composable
private fun AppStorySheetPreview() {
    AppTheme { AppStorySheet() }
}
