/*
 * Shows one salah as a horizontal pager of steps with playback, a pause countdown, a tutorial
 * overlay and an autoplay sheet. SalahNavigation gets SalahViewModel, initializes it for the salah
 * type and ties playback to the lifecycle. SalahScreen only reads SalahUIState and sends
 * SalahEvent values back. The pager and the view model steer each other: state.nextPage scrolls
 * the pager, and each later page change is sent as OnChangePage.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.draleren.app.R
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.getBackground
import com.draleren.app.util.getHtmlText
import com.draleren.app.util.getRekah
import com.draleren.app.util.getTitle
import com.draleren.app.util.spannedToAnnotatedStringSalah
import kotlinx.coroutines.flow.drop

@Composable
fun SalahNavigation(navController: NavHostController, salahType: Salah) {
    val viewModel = hiltViewModel<SalahViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on salahType, so the view model is initialized again when the salah changes, not on
    // every recomposition.
    LaunchedEffect(salahType) {
        viewModel.initializeSalah(salahType)
    }

    // Leaving the app pauses a playing step; leaving the screen releases the player.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE && viewModel.state.isPlaying) {
                // OnClickPlay is the same toggle the play button sends, so the isPlaying check
                // keeps ON_PAUSE from starting a paused step.
                viewModel.onEvent(SalahEvent.OnClickPlay)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The same observer instance is handed on so that it can be removed, and that call's
        // result is the onDispose result this effect returns.
        SalahNavigationDisposableEffect(lifecycleOwner, observer, viewModel)
    }

    SalahScreen(viewModel.state, viewModel::onEvent) {
        navController.navigateUp()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalahScreen(
    state: SalahUIState,
    onEvent: (SalahEvent) -> Unit,
    navigateBack: () -> Unit,
) {
    // The page count is read through a lambda, so the pager follows state.pageCount when the list
    // loads or changes.
    val pagerState = rememberPagerState { state.pageCount }
    var showAutoPlaySheet by remember { mutableStateOf(false) }

    // Autoplay moves the pager; the pager reports every page it settles on to the view model.
    LaunchedEffect(state.nextPage) {
        // Restarts for each new nextPage value and cancels an animation still running; a repeated
        // value does not trigger it again.
        pagerState.animateScrollToPage(state.nextPage)
    }
    LaunchedEffect(pagerState) {
        // drop(1) skips the page the pager starts on; moving through pages 0, 1 and 2 sends
        // OnChangePage(1) and then OnChangePage(2).
        snapshotFlow { pagerState.currentPage }.drop(1).collect {
            onEvent(SalahEvent.OnChangePage(it))
        }
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            TopAppBar(
                title = { state.salahType?.let { Text.Title.M(stringResource(it.getTitle())) } },
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(painterResource(R.drawable.arrow_back_24px), contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = {
                        onEvent(SalahEvent.OpenPreferencesSheet)
                        showAutoPlaySheet = true
                    }) {
                        Icon(
                            painterResource(R.drawable.ic_settings_slow_motion_24dp),
                            contentDescription = stringResource(R.string.app_salah_auto_play_title),
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize().padding(contentPadding)) {
            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives the pager all the height left over by the control row below it.
                HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                    val item = state.salahList[page]
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        (item.image ?: state.salahType?.getBackground())?.let {
                            // Drawn only when the step has an image or the salah type has a
                            // background, with the step's own image taking precedence.
                            Image(painterResource(it), null, Modifier.fillMaxWidth().height(240.dp))
                        }
                        Text.Label.L(stringResource(item.number.getRekah()))
                        Text.Title.L(stringResource(item.title))
                        // Step texts are HTML: the bold transliteration above its grey translation.
                        item.text?.let { Text.Body.M(spannedToAnnotatedStringSalah(getHtmlText(it))) }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // currentPage is zero-based, so page 0 of 5 reads "1 / 5".
                    Text.Body.M("${pagerState.currentPage + 1} / ${state.pageCount}")
                    Box(contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(progress = { state.playProgress })
                        IconButton(onClick = { onEvent(SalahEvent.OnClickPlay) }) {
                            // SalahScreenCrossfadeContent returns a composable that the trailing
                            // () invokes at once, with isPlaying choosing the icon and its
                            // description.
                            SalahScreenCrossfadeContent(state) { isPlaying ->
                                Icon(
                                    painterResource(if (isPlaying) R.drawable.pause_control_icon else R.drawable.play_circle_24px),
                                    stringResource(if (isPlaying) R.string.app_preferences_stop else R.string.app_preferences_listen),
                                )
                            }()
                        }
                    }
                }
            }
            // Later children of the Box draw on top, so the countdown covers the pager while
            // secondsLeft is non-null.
            AnimatedVisibility(state.secondsLeft != null) {
                SalahScreenVisibilityContent(state)(this)
            }
            // Declared last, the tutorial covers both the pager and the countdown.
            AnimatedVisibility(state.showTutorial) {
                SalahScreenTutorial(onEvent)
            }
        }
    }

    // The sheet sits outside the Scaffold and is kept only by the local flag. Choosing a time
    // sends OnSetTime and closes the sheet, while dismissing only closes it.
    if (showAutoPlaySheet) {
        AutoPlayBottomSheet(
            pauseDuration = state.pauseDuration,
            onSelect = {
                onEvent(SalahEvent.OnSetTime(it))
                showAutoPlaySheet = false
            },
            onDismiss = { showAutoPlaySheet = false },
        )
    }
}
