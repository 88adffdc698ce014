/*
 * Shows a prayer times page with a top bar holding back, the city and a location button, then a
 * line naming the next salah with a countdown, the hijri and ordinary dates, a table of
 * time-of-day rows with the current one shaded, and a footnote on the calculation method.
 * PrayerTimesNavigation gets its state from a Hilt-supplied PrayerTimesViewModel and passes it
 * down to the stateless PrayerTimesScreen. Clicks come back up as lambdas that navigate.
 * PrayerTimesScreen lays out the Scaffold and hands the same state to MainContent. A preview
 * builds a seven-row sample state so the screen renders without a view model.
 */
package com.draleren.app.ui.screens.prayertimes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.draleren.app.R
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.S
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.navigation.NavSelectCity
import com.draleren.app.ui.screens.home.ContentType
import com.draleren.app.util.getCurrentDayTime
import com.draleren.app.util.getNextSalah

/**
 * Joins the view model and the NavController to the stateless screen; the model defaults to the
 * Hilt instance scoped to the current navigation entry.
 */
@Composable
fun PrayerTimesNavigation(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: PrayerTimesViewModel = hiltViewModel(),
) {
    val state = model.state
    // A city saved on the select city screen, which reports it on this entry, reloads the table;
    // the report is passed on to the screen below, which shows the city too.
    LaunchedEffect(Unit) {
        // remove both reads and clears the flag, so a report triggers one reload only; a null or
        // false value, or no current entry, skips the block. LaunchedEffect(Unit) runs this check
        // once each time the destination enters composition.
        if (navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("citySelectionSuccess") == true) {
            model.getTodayPrayerSchedule()
            // If there is no previous entry, the safe call sets nothing and the report ends here.
            navController.previousBackStackEntry?.savedStateHandle?.set("citySelectionSuccess", true)
        }
    }
    // On the select-city click, the model's track() runs before navigate, so it sees the tap even
    // though the screen then leaves.
    PrayerTimesScreen(
        modifier = modifier,
        uiState = state,
        onNavigateBack = {
            navController.navigateUp()
        },
        onNavigateSelectCity = {
            model.track()
            navController.navigate(NavSelectCity)
        },
    )
}

/**
 * Holds no state of its own: everything shown comes from uiState, and both buttons only call the
 * lambdas passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrayerTimesScreen(
    modifier: Modifier =
        Modifier,
    uiState: PrayerTimesUiState,
    onNavigateBack: () -> Unit,
    onNavigateSelectCity: () -> Unit,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            TopAppBar(
                title = { Text.Title.M(stringResource(R.string.app_prayer_times_title)) },
                navigationIcon = {
                    IconButton(onNavigateBack) {
                        Icon(painter = painterResource(R.drawable.arrow_back_24px), contentDescription = "Localized description")
                    }
                },
                actions = {
                    Text.Title.M(text = uiState.city)
                    IconButton(onNavigateSelectCity) {
                        Icon(painter = painterResource(R.drawable.location_on_24px), contentDescription = "Localized description")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface))
        },
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // weight(1f) gives the main content all the height left after the footnote row, which
            // keeps the footnote pinned to the bottom.
            MainContent(modifier = Modifier.fillMaxWidth().weight(1f), uiState = uiState)

            // The two padding calls add up: 16dp on each side, 16dp on top and 16 + 24 = 40dp
            // below the footnote.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp).padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative, since the label beside
                // it carries the meaning.
                Icon(
                    painterResource(R.drawable.error_24px),
                    contentDescription =
                    null,
                    tint = MaterialTheme.colorScheme.outline,
                )
                Text.Label.S(
                    text = stringResource(R.string.app_prayer_times_method),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Stacks the next-salah line, the date panel and the table; it must be given a bounded height,
 * because the table inside uses weight to split it.
 */
@Composable
fun MainContent(
    modifier: Modifier = Modifier,
    uiState: PrayerTimesUiState,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(painterResource(R.drawable.access_time_24px), contentDescription = null, modifier = Modifier.size(16.dp))
            Text.Label.S(
                text =
                buildString {
                    // getNextSalah gives a string resource id for the salah after
                    // currentTimeOfDay. When currentTimeOfDay or that id is null, orEmpty leaves
                    // "", and the label then starts with a space.
                    append(uiState.currentTimeOfDay?.getNextSalah()?.let { stringResource(it) }.orEmpty())
                    append(' ')
                    append(stringResource(R.string.app_salah_specific_next_starts))
                    append(' ')
                    // The timer is appended as the state already formats it, e.g. "Asr prayer in
                    // -02:40:29" in the preview, so this line does no time math.
                    append(uiState.nextPrayerTimeTimer)
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The rounded, tinted panel uses surfaceContainer, the same color as the shaded table row.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(
                    RoundedCornerShape(8.dp),
                )
                .background(
                    MaterialTheme.colorScheme
                        .surfaceContainer,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text.Title.M(text = uiState.hijriDate)
                Text.Body.M(
                    text = uiState.date,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Spacer(
            Modifier
                .height(
                    12.dp,
                ),
        )
        // weight(1f) lets the table take all height left after the header line, date panel and
        // spacers.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            // Each row has weight(1f), so rows share the table height equally; seven rows get a
            // seventh each. A row is shaded when its timeOfDay equals currentTimeOfDay, and a null
            // currentTimeOfDay matches only a row whose timeOfDay is also null.
            uiState.prayerTimes.forEach { time ->
                Column(modifier = Modifier.fillMaxWidth().weight(1f).background(if (time.timeOfDay == uiState.currentTimeOfDay) MaterialTheme.colorScheme.surfaceContainer else Color.Transparent)) {
                    // The inner weight(1f) fills the row's share above the divider and centers the
                    // name, time and icon vertically in it.
                    Row(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // getCurrentDayTime maps the row's timeOfDay to a string resource id,
                            // which stringResource resolves in the current locale.
                            Text.Body.L(text = time.timeOfDay.getCurrentDayTime().let { stringResource(it) })
                            Text.Body.M(
                                text = time.salahTime,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        // Each row's icon is a drawable id carried in PrayerTime, and it is shown
                        // without a content description.
                        Image(painterResource(time.icon), contentDescription = null)
                    }
                    // A divider follows every row, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Renders the screen in the IDE preview with a hand-built state, so no view model or navigation is
 * involved.
 */
@Preview(showBackground = true)
@Composable
fun PrayerTimePreview() {
    AppTheme {
        // currentTimeOfDay is ISHA_MIDNIGHT, so the sixth row is the one shaded. Every row shows
        // the same "04:30", which only checks the layout, not real times.
        val state = PrayerTimesUiState(
            city = "Stockholm",
            date = "10 August 2024",
            hijriDate = "10-Ramadan-1455",
            prayerTimes = listOf(
                PrayerTime(
                    timeOfDay = ContentType.FAJR_SUNRISE,
                    salahTime = "04:30",
                    icon = R.drawable.fajr_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.SUNRISE_DHUHR,
                    salahTime = "04:30",
                    icon = R.drawable.sunrise_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.DHUHR_ASR,
                    salahTime = "04:30",
                    icon = R.drawable.dhuhr_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.ASR_MAGHRIB,
                    salahTime = "04:30",
                    icon = R.drawable.asr_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.MAGHRIB_ISHA,
                    salahTime = "04:30",
                    icon = R.drawable.maghrib_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.ISHA_MIDNIGHT,
                    salahTime = "04:30",
                    icon = R.drawable.isha_time_24px
                ),
                PrayerTime(
                    timeOfDay = ContentType.MIDNIGHT_FAJR,
                    salahTime = "04:30",
                    icon = R.drawable.midnight_time_24px
                )
            ),
            nextPrayerTimeTimer = "Asr prayer in -02:40:29",
            currentTimeOfDay = ContentType.ISHA_MIDNIGHT
        )
        // Empty callbacks mean clicks on change city or back do nothing in this rendering.
        PrayerTimesScreen(uiState = state, onNavigateBack = {}, onNavigateSelectCity = {})
    }
}
