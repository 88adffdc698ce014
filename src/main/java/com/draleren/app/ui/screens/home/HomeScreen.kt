/*
 * Builds the app's home screen with Jetpack Compose. A route-level composable connects
 * HomeViewModel and the NavController, and a stateless HomeScreen draws everything from a
 * HomeUiState plus callbacks. HomeScreenNavigation wraps every navigation callback so it first
 * records a label through model.track and then navigates. It also listens on its back stack
 * entry's saved state for a city-selection result and reloads today's schedule when that result is
 * true. HomeScreen stacks four sections in a LazyColumn and overlays a sliding payment banner
 * while showPaymentQuestionary is true. The other composables draw single cards, the prayer
 * carousel, shortcut tiles and a payment banner, and three previews render samples.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.navigation.NavController

import com.draleren.app.R
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.theme.errorContainerLightMediumContrast
import com.draleren.app.ui.design.theme.inversePrimaryLight
import com.draleren.app.ui.design.theme.ishaContainer
import com.draleren.app.ui.design.theme.tertiaryLight
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.S
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.ui.navigation.Donations
import com.draleren.app.ui.navigation.NavPrayerTimes
import com.draleren.app.ui.navigation.NavPreferences
import com.draleren.app.ui.navigation.NavRecitations
import com.draleren.app.ui.navigation.NavSalah
import com.draleren.app.ui.navigation.NavSalahPreparation
import com.draleren.app.ui.navigation.NavSelectCity
import com.draleren.app.ui.navigation.NavSettings
import com.draleren.app.ui.navigation.NavWudhu
import com.draleren.app.ui.navigation.Support
import com.draleren.app.util.background
import com.draleren.app.util.icon
import com.draleren.app.util.nextSalah
import com.draleren.app.util.onBackground
import com.draleren.app.util.salahColor

/**
 * Route-level entry point that turns the Hilt-provided HomeViewModel into plain state and
 * callbacks for HomeScreen. Passing another model replaces the injected one.
 */
@Composable
fun HomeScreenNavigation(navController: NavController, model: HomeViewModel = hiltViewModel()) {
    // Read on each composition and passed down unchanged, because HomeScreen gets everything it
    // shows through this value and its callbacks.
    val uiState = model.state

    // Only a true result reloads the schedule. A false result, or a key that was never set, leaves
    // the current schedule as it is.
    val citySelectionSuccessListener: (Boolean) -> Unit = {
        if (it) {
            model.getTodayPrayerSchedule()
        }
    }
    // rememberUpdatedState lets the long-lived observer below always call the latest listener,
    // even though the effect itself is set up only once with the Unit key.
    val cityListener by rememberUpdatedState(citySelectionSuccessListener)

    // Reload the schedule once the city selection screen reports success
    DisposableEffect(Unit) {
        // Read when the effect starts, so this is the entry that hosts Home. If it is null, the
        // safe calls below observe nothing, and city selection never triggers a reload through
        // this path.
        val navBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // observeForever has no lifecycle owner, so the observer is removed when Home leaves
        // composition; a value already stored under "citySelectionSuccess" is also delivered as
        // soon as the observer is added.
        val citySelectionSuccess = savedStateHandle?.getLiveData<Boolean>("citySelectionSuccess")
        // The observer calls through the cityListener delegate, so each delivered value reaches
        // the listener from the latest composition, not the one captured when the effect started.
        val observer = Observer<Boolean> { cityListener(it) }
        citySelectionSuccess?.observeForever(observer)
        // The same observer instance is used for adding and removing, which is what lets
        // removeObserver find it. Building a new lambda here would leave the first observer
        // registered.
        onDispose { citySelectionSuccess?.removeObserver(observer) }
    }

    // Every callback takes the same two steps: model.track with a fixed label, then navigate to
    // the matching destination, so the label is recorded before navigation starts. For a salah,
    // the label is built from the enum name; for example, Salah.FAJR gives "salah_FAJR", and the
    // same salah is passed into NavSalah. The report callback tracks "reportPaymentProblem" and
    // opens Support(true).
    HomeScreen(
        uiState = uiState,
        navigateToSalahPreparation = {
            model.track("salahPreparation")
            navController.navigate(NavSalahPreparation)
        },
        navigateToSettings = {
            model.track("settings")
            navController.navigate(NavSettings)
        },
        navigateToPreferences = {
            model.track("preferences")
            navController.navigate(NavPreferences)
        },
        navigateToPrayerTime = {
            model.track("prayerTime")
            navController.navigate(NavPrayerTimes)
        },
        navigateToSelectCity = {
            model.track("selectCity")
            navController.navigate(NavSelectCity)
        },
        navigateToWudhu = {
            model.track("wudhu")
            navController.navigate(NavWudhu)
        },
        navigateToLearnRecitation = {
            model.track("recitations")
            navController.navigate(NavRecitations)
        },
        navigateToSalah = { salah ->
            model.track("salah_${salah.name}")
            navController.navigate(NavSalah(salah))
        },
        navigateToDonate = {
            model.track("donations")
            navController.navigate(Donations)
        },
        navigateToReportProblem = {
            model.track("reportPaymentProblem")
            navController.navigate(Support(true))
        },
        onEvent = { model.onEvent(it) }
    )
}

/**
 * Stateless screen: it only reads uiState and forwards user actions through its callbacks. That is
 * why the previews below can drive it with empty lambdas and hand-built state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    uiState: HomeUiState,
    navigateToSalahPreparation: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToPreferences: () -> Unit,
    navigateToPrayerTime: () -> Unit,
    navigateToSelectCity: () -> Unit,
    navigateToWudhu: () -> Unit,
    navigateToLearnRecitation: () -> Unit,
    navigateToSalah: (Salah) -> Unit,
    navigateToDonate: () -> Unit,
    navigateToReportProblem: () -> Unit,
    onEvent: (HomeEvent) -> Unit,
) {
    // The top bar shows the greeting on the surface color.
    // HomeScreenSettingsButton(navigateToSettings) returns a composable, which is invoked
    // immediately with () as the navigation icon.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text.Title.M(text = stringResource(R.string.app_home_greeting)) },
                navigationIcon = { HomeScreenSettingsButton(navigateToSettings)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        }

    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {

            // Captured once per composition and used as the banner's visibility. Flipping it in
            // uiState is what runs the enter or exit slide below.
            val showPaymentBanner = uiState.showPaymentQuestionary
            // The lambda receives the banner's full height, so returning it starts the banner one
            // full height below its resting place, and it slides up. The exit lambda moves it down
            // by the same amount.
            val slideInAnimation: EnterTransition = slideInVertically { it }
            val slideOutAnimation: ExitTransition = slideOutVertically { it }

            // The four sections sit as separate lazy items, 16 dp apart, with 24 dp of padding
            // after the last one.
            LazyColumn(
                contentPadding = PaddingValues(bottom = 24.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each section builder is called with its inputs and returns a function of the
                // lazy item scope, which is applied here to this so the section renders inside its
                // item. The same pattern repeats for all four items.
                item(content = { DonationCard(navigateToDonate, uiState)(this) })

                item(content = { PrayerTimeSection(uiState, navigateToSelectCity, navigateToPrayerTime)(this) })

                item(content = { PrayersListSection(uiState, navigateToSalah)(this) })

                item(
                    content = {
                        BottomButtonsSection(
                            navigateToWudhu = navigateToWudhu,
                            navigateToLearnRecitation = navigateToLearnRecitation,
                            navigateToSalahPreparation = navigateToSalahPreparation,
                            navigateToPreferences = navigateToPreferences
                        )(this)
                    }
                )
            }

            // Declared after the LazyColumn inside the same Box, so it is drawn on top of the
            // list, pinned to the bottom center with a 16 dp inset.
            AnimatedVisibility(
                visible = showPaymentBanner,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                enter = slideInAnimation,
                exit = slideOutAnimation,
            ) {
                // Banner actions go back through onEvent or navigateToReportProblem. HomeScreen
                // keeps no banner state of its own, so hiding the banner depends on uiState
                // changing.
                HomeScreenBannerContent(
                    onEvent = onEvent,
                    navigateToReportProblem = navigateToReportProblem
                )
            }
        }
    }
}

/**
 * Card that asks about a payment problem and offers two actions. Callers supply what cancel and
 * proceed do, and place the card through modifier.
 */
@Composable
fun PaymentErrorBanner(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onProceed: () -> Unit,
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text.Headline.S(stringResource(R.string.home_payment_banner_title))
            Text.Body.M(stringResource(R.string.home_payment_banner_description))

            // The weighted Spacer takes all the free width, which pushes the button column to the
            // right edge. Alignment.End then right-aligns both buttons, with cancel stacked above
            // confirm.
            Row {
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    // Each TextButton gets filled buttonColors and a 2 dp elevation, so both
                    // actions appear as raised chips on surfaceContainer.
                    TextButton(
                        onClick = onCancel,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                    ) { Text.Label.L(stringResource(R.string.home_payment_banner_button_cancel)) }
                    TextButton(
                        onClick = onProceed,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)
                    ) { Text.Label.L(stringResource(R.string.home_payment_banner_button_confirm)) }
                }
            }
        }
    }

}

/**
 * Placeholder card with no prayer data; its only action is the button that calls
 * navigateToSelectCity.
 */
@Composable
fun PrayerTimeInitial(navigateToSelectCity: () -> Unit) {
    // The fixed 170 dp height gives the Box known bounds, so the illustration, the message row and
    // the button can be anchored to separate corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(170.dp)
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Anchored bottom-end. The Row and the Button are declared after it, so they draw on
            // top wherever they overlap the illustration.
            Image(
                painter = painterResource(id = R.drawable.city_illustration),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
            )

            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.secondaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.location_on_24px),
                        contentDescription = null,
                    )
                }

                // Capped at 150 dp wide, so the message wraps into a narrow column beside the
                // round location icon.
                Text.Label.L(
                    text = stringResource(R.string.app_home_prayer_times_empty_holder_message),
                    modifier = Modifier.width(150.dp)
                )
            }

            // Anchored bottom-start with 16 dp padding, the opposite corner from the illustration.
            // Its label uses the surface color to stand out on the primary container.
            Button(
                onClick = { navigateToSelectCity() },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                )
            ) {
                Text.Label.L(
                    text = stringResource(id = R.string.app_home_prayer_times_empty_holder_button),
                    color = MaterialTheme.colorScheme.surface
                )
            }
        }
    }
}

/**
 * Card for the upcoming prayer. Its background, text color, badge color, icon and title all come
 * from prayerTime.contentType through the util extension properties, so one ContentType value sets
 * the card's whole look. A tap anywhere on the card calls navigateToPrayerTime.
 */
@Composable
fun PrayerTime(navigateToPrayerTime: () -> Unit, prayerTime: PrayerTime) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = prayerTime.contentType.background
        ),
        onClick = navigateToPrayerTime
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {

            // The Box overlays two children: the full-width centered text column and the icon
            // badge aligned TopEnd. The badge therefore overlaps the column's right side without
            // shifting the centered text.
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is a string resource chosen by contentType.nextSalah, not by
                    // prayerTime.salah.
                    Text.Title.L(
                        text = stringResource(prayerTime.contentType.nextSalah),
                        textAlign = TextAlign.Center,
                        color = prayerTime.contentType.onBackground
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text.Label.M(
                        text = stringResource(R.string.app_salah_specific_next_starts),
                        color = prayerTime.contentType.onBackground
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // prayerTime.time is shown exactly as it arrives; nothing in this card formats
                    // it.
                    Text.Headline.M(
                        text = prayerTime.time,
                        color = prayerTime.contentType.onBackground
                    )
                }

                // The outer Box only places the badge at TopEnd of the parent Box. The inner 40 dp
                // circle, filled with salahColor, centers an 18 dp icon.
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.align(Alignment.TopEnd)) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(prayerTime.contentType.salahColor),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = prayerTime.contentType.icon),
                            contentDescription = null,
                        )
                    }
                }
            }

            // Color.copy's first parameter is alpha, so the divider is onBackground at half
            // opacity, separating the header from the location block.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = prayerTime.contentType.onBackground.copy(0.5f)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.location_on_24px),
                        contentDescription = "Localized description",
                        tint = prayerTime.contentType.onBackground
                    )

                    Text.Title.L(
                        text = prayerTime.city,
                        color = prayerTime.contentType.onBackground
                    )
                }

                // Both dates are joined with " / " into one label; for example, a date "D" and a
                // Hijri date "H" give "D / H".
                Text.Label.M(
                    text = "${prayerTime.date} / ${prayerTime.hijriDate}",
                    color = prayerTime.contentType.onBackground
                )
            }
        }

    }
}

/**
 * Horizontally scrolling carousel of prayer tiles. Tapping a tile's image passes that tile's
 * prayer to navigateToSalah.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrayersList(
    prayerCarouselList: List<PrayerCarouselItem>,
    initialIndex: Int = 0,
    navigateToSalah: (Salah) -> Unit
) {
    // The carousel state is created again whenever initialIndex changes (material3 1.3 has no
    // scroll-to-item on CarouselState), so the carousel jumps to the new item. Its item-count
    // lambda reads prayerCarouselList at each call, so a longer or shorter list is picked up.
    // Callers should keep initialIndex within 0 until prayerCarouselList.size.
    val carouselState by remember(initialIndex) { mutableStateOf(CarouselState(initialIndex) { prayerCarouselList.size }) }

    // 164 dp is a preferred width; the carousel decides how many full-size and shrunken items fit
    // the available width. The height is fixed at 178 dp, and index i always falls below the count
    // read from prayerCarouselList.size.
    HorizontalMultiBrowseCarousel(
        state = carouselState,
        preferredItemWidth = 164.dp,
        modifier = Modifier.fillMaxWidth().height(178.dp),
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) { i ->
        val item = prayerCarouselList[i]

        // maskClip clips the tile to the extra-large shape while the carousel resizes it, so the
        // image and text stay inside the rounded mask as items shrink and grow.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .maskClip(MaterialTheme.shapes.extraLarge)
        ) {
            // Only the image carries the click handler. Crop fills the tile without distortion,
            // trimming whatever overflows the mask.
            Image(
                painter = painterResource(id = item.icon),
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { navigateToSalah(item.prayer) }),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // The label and time overlay the image's bottom-start corner in onPrimary, 4 dp apart.
            Column(
                modifier = Modifier.align(Alignment.BottomStart).padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text.Body.M(text = stringResource(id = item.label), color = MaterialTheme.colorScheme.onPrimary)
                // salahTime is optional: when it is null, the tile shows only its label.
                item.salahTime?.let {
                    Text.Label.S(text = it, color = MaterialTheme.colorScheme.onPrimary)
                }
            }
        }
    }
}

/**
 * Lays out four shortcut tiles as a 2x2 grid. weight(1f) makes the two tiles in a row share its
 * width equally, and aspectRatio(1f) makes each tile as tall as it is wide, so all four are equal
 * squares.
 */
@Composable
fun BottomButtons(
    navigateToWudhu: () -> Unit,
    navigateToLearnRecitation: () -> Unit,
    navigateToSalahPreparation: () -> Unit,
    navigateToPreferences: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // === Top Row ===
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)

        ) {
            // Wudhu Button (with image + label below)
            ButtonContent(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),

                imageRes = R.drawable.wudhu_24px,
                text = stringResource(R.string.app_home_button_wudhu),
                iconColor = ishaContainer,
                onClickAction = navigateToWudhu
            )

            // Second tile of the top row; it calls navigateToSalahPreparation, with its icon
            // tinted errorContainerLightMediumContrast.
            ButtonContent(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),

                imageRes = R.drawable.ic_heart_check_24dp,
                text = stringResource(R.string.app_home_button_preparation),
                iconColor = errorContainerLightMediumContrast,
                onClickAction = navigateToSalahPreparation
            )
        }

        // === Bottom Row ===
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // First tile of the bottom row; it calls navigateToLearnRecitation, with its icon
            // tinted tertiaryLight.
            ButtonContent(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),

                imageRes = R.drawable.vrecord_voice_over_24px,
                text = stringResource(R.string.app_home_button_recitation),
                iconColor = tertiaryLight,
                onClickAction = navigateToLearnRecitation
            )

            // Last tile; it calls navigateToPreferences, with its icon tinted inversePrimaryLight.
            ButtonContent(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),

                imageRes = R.drawable.ic_video_settings_24dp,
                text = stringResource(R.string.app_home_button_settings),
                iconColor = inversePrimaryLight,
                onClickAction = navigateToPreferences
            )
        }
    }
}

/**
 * A tile whose whole Card is the click target. modifier has no default, so each caller must supply
 * the size, and the content centers inside whatever bounds that gives.
 */
@Composable
fun ButtonContent(
    iconColor: Color,
    modifier: Modifier,
    imageRes: Int,
    text: String,
    onClickAction: () -> Unit
) {
    Card(modifier = modifier, onClick = onClickAction) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The icon is fixed at 36 dp and tinted with iconColor, whatever the resource's
                // own colors are. The label below is centered so long or wrapped text stays
                // balanced.
                Icon(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = iconColor
                )
                Text.Body.M(text = text, textAlign = TextAlign.Center)
            }
        }
    }
}


/**
 * Preview of the placeholder card with a no-op city-selection callback.
 */
@Preview
@Composable
fun InitialPrayerTimePreview() {
    AppTheme {
        PrayerTimeInitial {}
    }
}

/**
 * Renders the full screen with a populated prayerTime using ContentType.FAJR_SUNRISE, which
 * exercises the themed card colors. All callbacks are no-ops.
 */
@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {
    AppTheme {
        // Preview data only.
        HomeScreen(
            uiState = HomeUiState(
                prayerTime = PrayerTime(
                    city = "Karachi",
                    date = "19 Aug 2026",
                    hijriDate = "3 Moharram 1447",
                    salah = Salah.FAJR,
                    time = "10:14 am",
                    contentType = ContentType.FAJR_SUNRISE
                )
            ),
            navigateToSalahPreparation = {},
            navigateToSettings = {},
            navigateToPreferences = {},
            navigateToPrayerTime = {},
            navigateToSelectCity = {},
            navigateToWudhu = {},
            navigateToLearnRecitation = {},
            navigateToSalah = {},
            navigateToDonate = {},
            navigateToReportProblem = {},
            onEvent = {}
        )
    }
}

/**
 * Renders the full screen with HomeUiState's default values, as the counterpart of the populated
 * preview above.
 */
@Preview(showBackground = true)
@Composable
fun HomeScreenInitialPreview() {
    AppTheme {
        HomeScreen(
            uiState = HomeUiState(),
            navigateToSalahPreparation = {},
            navigateToSettings = {},
            navigateToPreferences = {},
            navigateToPrayerTime = {},
            navigateToSelectCity = {},
            navigateToWudhu = {},
            navigateToLearnRecitation = {},
            navigateToSalah = {},
            navigateToDonate = {},
            navigateToReportProblem = {},
            onEvent = {}
        )
    }
}
