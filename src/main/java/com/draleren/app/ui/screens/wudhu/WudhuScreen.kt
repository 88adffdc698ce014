/*
 * Shows the wudhu steps as a scrolling list of cards that each expand to reveal a description and
 * a larger image. WudhuNavigation connects a Hilt view model to the stateless WudhuScreen: it
 * passes in model.state, forwards each toggle to model.track and maps the back button to
 * navigateUp. WudhuScreen draws a top bar and a LazyColumn with one NewWudhuStep per entry of
 * uiState.list. Each card keeps its own expanded flag, and that flag drives the image size, the
 * description and the arrow rotation, while the view model is only told about toggles. Three
 * previews render one, two or all cards under AppTheme.
 */
package com.draleren.app.ui.screens.wudhu

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.data.domain.model.WudhuStep
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.toAnnotatedString

/**
 * Navigation entry point that resolves the view model through Hilt by default and adapts its API
 * to the plain callbacks WudhuScreen expects.
 */
@Composable
fun WudhuNavigation(
    navController: NavController,
    model: WudhuViewModel = hiltViewModel()
) {
    // Each tap reaches the view model as track(index, isItemExpanded), so the index must match the
    // item's position in the list that model.state supplies.
    WudhuScreen(
        uiState = model.state,
        onItemClick = { index, isItemExpanded ->
            model.track(index, isItemExpanded)
        },
        onNavigateBack = {
            navController.navigateUp()
        }
    )
}

/**
 * Stateless screen. All data comes in through uiState and all actions go out through the two
 * callbacks, so previews can call it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WudhuScreen(
    uiState: WudhuUiState,
    onItemClick: (index: Int, isItemExpanded: Boolean) -> Unit,
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text.Title.L(stringResource(R.string.app_wudhu_title))
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            painter = painterResource(R.drawable.arrow_back_24px),
                            contentDescription = stringResource(R.string.app_wudhu_back_content_description)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(top = 16.dp)
        ) {
            // The index is the item's position in uiState.list and is passed to the card so its
            // toggle reports which step changed. A 16dp spacer follows every item, including the
            // last.
            itemsIndexed(items = uiState.list) { index, item ->
                NewWudhuStep(model = item, index = index, onItemClick)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * One step card. Its expanded state is owned here and not in uiState, so the caller learns about
 * changes only through onItemClick.
 */
@Composable
fun NewWudhuStep(model: WudhuStep, index: Int, onItemClick: (Int, Boolean) -> Unit) {
    // The flag is held with plain remember, so it is lost when the card leaves composition. A step
    // that scrolls out of the LazyColumn and back comes back collapsed.
    var expanded by remember { mutableStateOf(false) }

    // The image grows from 69x56 dp when collapsed to 131x208 dp when expanded, animating between
    // the two sizes whenever the flag flips.
    val imageWidth by animateDpAsState(targetValue = if (expanded) 131.dp else 69.dp, label = "")
    val imageHeight by animateDpAsState(targetValue = if (expanded) 208.dp else 56.dp, label = "")
    // A rotation of -180 degrees turns the drop-down arrow upside down while expanded, signalling
    // that a tap will collapse the card.
    val rotationAngle by animateFloatAsState(targetValue = if (expanded) -180f else 0f, label = "")

    OutlinedCard(
        colors = CardDefaults.outlinedCardColors(containerColor = Color.Transparent),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth(),
            ) {
                // weight(1f) gives the text column whatever width the image leaves, so the text
                // wraps beside the image as the image animates.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp)
                ) {
                    Text.Body.L(stringResource(model.titleResId))

                    // Animates between the description and nothing. The collapsed branch emits no
                    // content, so only the title shows.
                    AnimatedContent(targetState = expanded, label = "") {
                        when (it) {
                            true -> {
                                // The description resource is parsed as HTML in legacy mode, then
                                // turned into an AnnotatedString by toAnnotatedString so the
                                // Compose text can keep its formatting.
                                val spanned = HtmlCompat.fromHtml(
                                    stringResource(model.descriptionResId),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                                Text.Body.M(
                                    spanned.toAnnotatedString(),
                                    modifier = Modifier.padding(top = 16.dp)
                                )
                            }

                            else -> {
                                /* no-op */
                            }
                        }
                    }
                }

                // Crop fills the animated width and height by trimming the image rather than
                // stretching it, so it keeps its proportions at both sizes.
                Image(
                    painter = painterResource(model.imageResId),
                    modifier = Modifier
                        .width(imageWidth)
                        .height(imageHeight),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }

            HorizontalDivider()

            // Only this bottom row responds to taps. Taps on the title, description or image do
            // nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The flag is flipped before the callback runs, so the callback gets the
                        // new state. For example, the first tap on item 2 reports (2, true) and
                        // the next reports (2, false).
                        expanded = !expanded
                        onItemClick(index, expanded)
                    }
                    .padding(start = 16.dp)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the expand label while collapsed and the collapse label while expanded,
                // matching the arrow's rotation.
                Text.Label.M(
                    text = stringResource(
                        when {
                            !expanded -> R.string.app_wudhu_expand
                            else -> R.string.app_wudhu_collapse
                        }
                    ),
                    color = MaterialTheme.colorScheme.primary
                )
                Icon(
                    painter = painterResource(R.drawable.arrow_drop_down_24px),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotationAngle),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Renders only the first entry of wudhuStepList in its starting collapsed state, in both light and
 * dark themes.
 */
@PreviewLightDark
@Composable
fun NewWudhuItemPreview() {
    AppTheme {
        Scaffold { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                val wudhuStep = wudhuStepList.first()

                NewWudhuStep(
                    model = wudhuStep,
                    index = 0,
                    onItemClick = { _, _ -> }
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun NewWudhuItemBigLettersPreview() {
    AppTheme {
        Scaffold { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopCenter
            ) {
                Column {
                    // Takes the first two steps from the preview provider and shows them centred
                    // and separated by spacers. Both get index 0, which is harmless because the
                    // callback does nothing.
                    for (wudhuStep in PreviewParameterWudhuStepProvider().values.take(2)) {
                        NewWudhuStep(
                            model = wudhuStep,
                            index = 0,
                            onItemClick = { _, _ -> }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun WudhuStepListPreview() {
    AppTheme {
        Scaffold { padding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(padding)
            ) {
                // Composes every step at once in a plain Column with no spacers and no lazy
                // loading, so the cards stack directly against each other.
                wudhuStepList.forEachIndexed { index, wudhuStep ->
                    NewWudhuStep(wudhuStep, index) { _, _ -> }
                }
            }
        }
    }
}
