/*
 * Shows a first-run style language picker: the navigation entry point gets a view model through
 * Hilt and hands the stateless screen a callback that forwards the chosen Language to it. The
 * screen stacks three clickable cards, one each for Language.BA, EN and DE. Each card shows a
 * flag, a title, a subtitle and a forward arrow. The preview renders the screen inside AppTheme
 * with a callback that does nothing.
 */
package com.draleren.app.ui.screens.selectlanguage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.draleren.app.R
import com.draleren.app.data.domain.model.Language
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.S
import com.draleren.app.ui.design.typography.Text

/**
 * The default argument lets hiltViewModel() supply the model from the nearest ViewModelStoreOwner,
 * while a caller or test can still pass its own.
 */
@Composable
fun SelectLanguageNavigation(
    modifier: Modifier = Modifier,
    model: SelectLanguageViewModel = hiltViewModel(),
) {
    SelectLanguageScreen(modifier = modifier) {
        model.onSelectLanguage(it)
    }
}

/**
 * The screen keeps no state and only reports the tapped Language, so it can be previewed or reused
 * with any callback.
 */
@Composable
fun SelectLanguageScreen(modifier: Modifier = Modifier, onSelectLanguage: (Language) -> Unit) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The Column only wraps its content, so the centred Box places the group of cards in the
        // middle of the screen with 24dp between cards.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each option's title and subtitle are literal strings written in that option's own
            // language, so they read the same whatever the device locale is.
            LanguageSelectorItem(
                flag = R.drawable.ic_bosnian_flag,
                text = "Izaberite bosanski jezik",
                subtitle = "Jezik se poslije može promijeniti u postavkama.",
            ) { onSelectLanguage(Language.BA) }
            LanguageSelectorItem(
                flag = R.drawable.ic_britain_flag,
                text = "Choose the English language",
                subtitle = "The language can later be changed in the settings.",
            ) { onSelectLanguage(Language.EN) }
            LanguageSelectorItem(
                flag = R.drawable.ic_german_flag,
                text = "Wählen Sie die deutsche Sprache",
                subtitle = "Die Sprache kann später in den Einstellungen geändert werden.",
            ) { onSelectLanguage(Language.DE) }
        }
    }
}

@Composable
fun LanguageSelectorItem(
    modifier: Modifier = Modifier,
    @DrawableRes flag: Int,
    text: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    // The card itself takes the click, so the whole row is the touch target; fillMaxWidth is
    // appended after any modifier the caller passes.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The flag is decorative with a null contentDescription, so accessibility services
            // announce only the texts.
            Image(painter = painterResource(flag), contentDescription = null)
            // weight(1f) gives the texts all width left after the flag and arrow, so long text
            // wraps and the arrow stays at the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text.Body.L(text)
                Text.Body.S(subtitle)
            }
            // The back arrow turned around serves as a forward chevron.
            Icon(
                painterResource(R.drawable.arrow_back),
                contentDescription = null,
                modifier = Modifier.rotate(180f),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

@Composable
@Preview
private fun SelectLanguagePreview() {
    AppTheme {
        SelectLanguageScreen {}
    }
}
