/*
 * Builds the app's preferences screen in Compose. The screen lets the user pick a reciter and play
 * a sample of each one, choose up to two surahs for each of the five prayers, and pick an
 * illustration set. PreferencesNavigation reads the view model's state and passes it down into a
 * stateless PreferencesScreen. Every tap comes back up as a PreferencesEvent through a single
 * onEvent callback. None of the child composables keep state of their own: selection flags, the
 * playing reciter and the surah lists all come from PreferencesUiState. What they look like
 * therefore changes only when the view model publishes a new state.
 */
package com.draleren.app.ui.screens.preferences

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.SalahImage
import com.draleren.app.data.domain.model.SalahReciter
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.getReciterName
import com.draleren.app.util.getSurahName
import com.draleren.app.util.getTitle

/**
 * Entry point used by navigation. It ties the Hilt-provided view model to the stateless screen and
 * ties the back arrow to navigateUp on the given controller.
 */
@Composable
@ExperimentalMaterial3Api
fun PreferencesNavigation(
    navController: NavController,
    model: PreferencesViewModel = hiltViewModel(),
) {
    PreferencesScreen(
        uiState = model.state,
        onEvent = model::onEvent,
        navigateBack = {
            navController.navigateUp()
        },
    )

    // The key is Unit, so the effect is set up once when this destination enters composition and
    // is not restarted on recomposition. The DisposableEffect block must end with a
    // DisposableEffectResult, so PreferencesNavigationDisposable has to return the onDispose
    // handler that runs when the screen leaves.
    DisposableEffect(Unit) {
        // Without this, a sample started from a reciter card would keep playing after the user
        // navigates back.
        PreferencesNavigationDisposable(model)
    }
}

/**
 * Holds no state. Each section's callbacks are wrapped into the matching PreferencesEvent subtype
 * and sent through onEvent, so adding a new setting means adding an event and a state field rather
 * than new parameters here.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PreferencesScreen(
    uiState: PreferencesUiState,
    onEvent: (PreferencesEvent) -> Unit,
    navigateBack: () -> Unit,
) {
    // The top bar and container both use the surface colour, so the bar blends into the list below
    // it. The title is left empty on purpose, and only the back arrow is shown.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = { contentPadding ->
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Each section is a single LazyColumn item. The 24dp spacing separates whole
                // sections, not the rows inside them.
                item {
                    ReciterList(
                        reciters = uiState.reciters,
                        currentPlaying = uiState.currentPlaying,
                        onSelectReciter = {
                            onEvent(PreferencesEvent.OnSelectReciter(it))
                        },
                        onPlaySound = {
                            onEvent(PreferencesEvent.OnPlaySound(it))
                        },
                    )
                }
                item {
                    // All five prayers get the same availableSurah list. Only the list of
                    // already-chosen surahs differs per prayer.
                    SalahSurah(
                        fajrSurah = uiState.fajrSurah,
                        dhuhrSurah = uiState.dhuhrSurah,
                        asrSurah = uiState.asrSurah,
                        maghribSurah = uiState.maghribSurah,
                        ishaSurah = uiState.ishaSurah,
                        availableSurah = uiState.availableSurah,
                        onChangeSurah = { salah, surah ->
                            onEvent(PreferencesEvent.OnChangeSalahSurah(salah, surah))
                        },
                    )
                }
                // The callback hands back the Illustration of the tapped entry, not its index, so
                // the view model never depends on the order of the list.
                item {
                    ImagesList(
                        images = uiState.images,
                        onSelectImage = { image ->
                            onEvent(PreferencesEvent.OnSelectImageSet(image))
                        },
                    )
                }
            }
        },
    )
}

/**
 * Horizontally scrolling picker of illustration sets. Whether an entry is selected comes from each
 * SalahImage's own isSelected flag.
 */
@Composable
fun ImagesList(
    modifier: Modifier = Modifier,
    images: List<SalahImage>,
    onSelectImage: (Illustration) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text.Title.L(
            stringResource(R.string.app_preferences_set_images_title),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are addressed by index with no keys. Each card is 96·1.5 by 108·1.5, which is
            // 144dp wide and 162dp tall.
            items(images.size) { index ->
                ImageItem(
                    modifier = Modifier.size((96 * 1.5).dp, (108 * 1.5).dp),
                    imageSample = images[index].imageSetSample,
                    isSelected = images[index].isSelected,
                    onSelect = {
                        onSelectImage(images[index].illustration)
                    },
                )
            }
        }
    }
}

/**
 * One SalahSurahItem per prayer, in a fixed order. Each item's callback already knows its Salah
 * value, so the child only reports which surah was tapped.
 */
@Composable
fun SalahSurah(
    modifier: Modifier = Modifier,
    fajrSurah: List<Surah>,
    dhuhrSurah: List<Surah>,
    asrSurah: List<Surah>,
    maghribSurah: List<Surah>,
    ishaSurah: List<Surah>,
    availableSurah: List<Surah>,
    onChangeSurah: (Salah, Surah) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text.Title.L(
            stringResource(R.string.app_preferences_set_salah_title),
            Modifier.fillMaxWidth(),
        )
        SalahSurahItem(
            Modifier,
            Salah.FAJR.getTitle(),
            fajrSurah,
            availableSurah,
            onChangeSurah = { surah ->
                onChangeSurah(Salah.FAJR, surah)
            },
        )
        SalahSurahItem(
            Modifier,
            Salah.DHUHR.getTitle(),
            dhuhrSurah,
            availableSurah,
            onChangeSurah = { surah ->
                onChangeSurah(Salah.DHUHR, surah)
            },
        )
        SalahSurahItem(
            Modifier,
            Salah.ASR.getTitle(),
            asrSurah,
            availableSurah,
            onChangeSurah = { surah ->
                onChangeSurah(Salah.ASR, surah)
            },
        )
        SalahSurahItem(
            Modifier,
            Salah.MAGHRIB.getTitle(),
            maghribSurah,
            availableSurah,
            onChangeSurah = { surah ->
                onChangeSurah(Salah.MAGHRIB, surah)
            },
        )
        SalahSurahItem(
            Modifier,
            Salah.ISHA.getTitle(),
            ishaSurah,
            availableSurah,
            onChangeSurah = { surah ->
                onChangeSurah(Salah.ISHA, surah)
            },
        )
    }
}

/**
 * Renders one prayer's surah choices as chips, followed by a sentence describing the current
 * choice. surah is the chosen list and availableSurah is every option.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SalahSurahItem(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    surah: List<Surah>,
    availableSurah: List<Surah>,
    onChangeSurah: (Surah) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text.Title.M(stringResource(title))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The lambda parameter shadows the availableSurah list, so inside this block the name
            // refers to the single chip's surah. Selection is tested with contains, which relies
            // on Surah equality.
            availableSurah.forEach { availableSurah ->
                val isSelected = surah.contains(availableSurah)
                // The same event fires whether the chip is on or off, so deciding between adding
                // and removing is left to whoever handles onChangeSurah. For example, with two
                // surahs chosen, only those two chips stay enabled. With one chosen, every chip is
                // enabled.
                FilterChip(
                    selected = isSelected,
                    onClick = {
                        onChangeSurah(availableSurah)
                    },
                    label = {
                        Text.Body.M(stringResource(availableSurah.getSurahName()))
                    },
                    // At most two surahs can be chosen; the selected ones stay clickable to deselect them.
                    enabled = isSelected || surah.size < 2,
                )
            }
        }
        // The summary picks a string by list size: an empty list means both are random, one entry
        // names one surah, and anything else names the first two. A list longer than two would
        // still show only surah[0] and surah[1].
        Text.Body.M(
            when {
                surah.isEmpty() -> {
                    stringResource(
                        R.string.app_preferences_set_salah_both_random,
                        stringResource(title),
                    )
                }
                surah.size == 1 -> {
                    stringResource(
                        R.string.app_preferences_set_salah_one_surah,
                        stringResource(title),
                        stringResource(surah[0].getSurahName()),
                    )
                }
                else -> {
                    stringResource(
                        R.string.app_preferences_set_salah_two_surahs,
                        stringResource(title),
                        stringResource(surah[0].getSurahName()),
                        stringResource(surah[1].getSurahName()),
                    )
                }
            },
        )
        // The divider sits inside each item, so the last prayer (Isha) also ends with a line under
        // it.
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
    }
}

/**
 * Horizontal picker of reciters. The selection comes from each entry, while the play state is
 * compared against the single currentPlaying value.
 */
@Composable
fun ReciterList(
    modifier: Modifier = Modifier,
    reciters: List<SalahReciter>,
    onSelectReciter: (Reciter) -> Unit,
    onPlaySound: (Reciter) -> Unit,
    currentPlaying: Reciter?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text.Title.L(
            stringResource(R.string.app_preferences_set_reciter_title),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // At most one card shows the playing state, because each entry is compared with the
            // single currentPlaying value. When currentPlaying is null, every card shows the
            // listen button. Cards have a fixed size of 110 by 150dp.
            items(reciters.size) { index ->
                ReciterItem(
                    modifier = Modifier.size(110.dp, 150.dp),
                    reciter = reciters[index].reciter,
                    isSelected = reciters[index].isSelected,
                    isPlaying = reciters[index].reciter == currentPlaying,
                    onSelect = {
                        onSelectReciter(reciters[index].reciter)
                    },
                    onPlay = {
                        onPlaySound(reciters[index].reciter)
                    },
                )
            }
        }
    }
}

/**
 * Selectable card for one illustration set. Tapping the card or its radio button calls the same
 * onSelect.
 */
@Composable
fun ImageItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    @DrawableRes imageSample: Int,
    onSelect: () -> Unit,
) {
    // The transparent container with a primary-coloured border makes the card look like an outline
    // only. Selection shows only through the radio button, not through the border.
    Card(
        modifier = modifier,
        onClick = onSelect,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The sample is drawn at 100dp, centred inside the larger card (for example 144 by
            // 162dp from ImagesList). This leaves room for the radio button in the top-right
            // corner.
            Image(
                painter = painterResource(id = imageSample),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(100.dp),
            )
            RadioButton(
                selected = isSelected,
                onClick = onSelect,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * Card for one reciter, with a select radio button and a play/stop toggle. Selecting and playing
 * are separate callbacks, so previewing a sample never changes the selection.
 */
@Composable
fun ReciterItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onPlay: () -> Unit,
    isPlaying: Boolean,
    reciter: Reciter,
) {
    Card(
        modifier = modifier,
        onClick = onSelect,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) {
        // End alignment pushes the radio button to the top-right. The name below fills the full
        // width, so it stays centred through textAlign.
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.End) {
            RadioButton(
                selected = isSelected,
                onClick = onSelect,
            )
            // weight(1f) gives the name all the height left over, which keeps the play button
            // pinned to the bottom of the fixed-height card.
            Text.Title.M(
                reciter.getReciterName(),
                Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Center,
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    TextButton(
                        onClick = onPlay,
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor =
                                    if (isPlaying) {
                                        // While playing, the button gets a 30% alpha tint of
                                        // secondaryContainer. This is the only visual difference
                                        // between the two states apart from the label and icon.
                                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)
                                    } else {
                                        Color.Transparent
                                    },
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                    ) {
                        // Both branches call the same onPlay. Whether a tap starts or stops
                        // playback is decided by the handler, based on the currentPlaying it
                        // keeps.
                        when {
                            isPlaying -> Row {
                                Text.Body.M(stringResource(R.string.app_preferences_stop))
                                Icon(
                                    painter = painterResource(R.drawable.ic_stop_24dp),
                                    contentDescription = null,
                                )
                            }
                            else -> Row {
                                Text.Body.M(stringResource(R.string.app_preferences_listen))
                                Icon(
                                    painter = painterResource(R.drawable.ic_play_arrow_24dp),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Preview with a default PreferencesUiState and no-op callbacks, so it shows whatever the defaults
 * contain and reacts to no taps.
 */
@Preview
@Composable
fun PreferencesScreenPreview() {
    AppTheme {
        PreferencesScreen(
            uiState = PreferencesUiState(),
            onEvent = {},
            navigateBack = {},
        )
    }
}
