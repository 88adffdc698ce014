/*
 * Shows a first-run language choice or, failing that, hands control straight to the main screen.
 * SplashScreen owns the selection state and the flag that decides which path to take.
 * LanguagePicker receives the current code and reports taps back through onLanguageSelect, so the
 * highlighted row always follows the caller's state. Each RadioButtonOption draws one flag row and
 * compares its own code against the shared selection. Continue sends the stored code to
 * onChangeLanguage.
 */
package com.draleren.app

import androidx.compose.animation.core.animateDpAsState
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.draleren.app.ui.design.theme.AppTheme

/**
 * The picker flag is captured once by remember, so later changes to showLanguagePicker do not
 * switch the branch; nothing in this file sets it to false.
 */
@Composable
fun SplashScreen(
    onNavigateToMain: () -> Unit,
    onChangeLanguage: (String) -> Unit,
    showLanguagePicker: Boolean // Whether to show the language picker first
) {
    // State to manage whether to show the LanguagePicker
    val showPicker = remember { mutableStateOf(showLanguagePicker) }
    // Selection starts at "BA", so the first row is highlighted before any tap, and pressing
    // Continue straight away reports "BA".
    val selectedLang = remember { mutableStateOf("BA") }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // In the else branch onNavigateToMain is called from the composition body itself, so it
        // runs each time this composable recomposes with the flag false.
        if (showPicker.value) {
            LanguagePicker(
                modifier = Modifier.align(Alignment.Center),
                selectedLang = selectedLang.value,
                onLanguageSelect = { lang ->
                    selectedLang.value = lang
                },
                onContinueClick = {
                    // Call the onChangeLanguage function with the selected language
                    onChangeLanguage(selectedLang.value)
                }
            )
        } else {
            // If not showing the LanguagePicker, navigate to the main screen
            onNavigateToMain()
        }
    }
}

/**
 * Selection is owned by the caller; this composable keeps only the button label as its own state.
 */
@Composable
fun LanguagePicker(
    modifier: Modifier = Modifier,
    selectedLang: String,
    onLanguageSelect: (String) -> Unit,
    onContinueClick: () -> Unit
) {
    // The label is set only by the row click handlers below and is not derived from selectedLang.
    // For example, tapping the DE row sets it to "Weiter" and reports "DE" upward.
    val continueButtonText = remember { mutableStateOf("Nastavi") } // Default text

    // The column is centred and the button is aligned to the bottom centre of the same Box, so
    // both share the full screen area.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every row gets the same selectedLang plus its own code; only the row whose code
            // matches draws as selected.
            RadioButtonOption(
                R.drawable.bosnia_flag,
                selectedLang,
                "BA",
                "Bosanski",
                onOptionSelect = { langCode ->
                    continueButtonText.value = "Nastavi" // Update based on language
                    onLanguageSelect(langCode)
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            RadioButtonOption(
                R.drawable.england_flag,
                selectedLang,
                "EN",
                "English",
                onOptionSelect = { langCode ->
                    continueButtonText.value = "Continue" // Update based on language
                    onLanguageSelect(langCode)
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            RadioButtonOption(
                R.drawable.germani_flag,
                selectedLang,
                "DE",
                "Deutsch",
                onOptionSelect = { langCode ->
                    continueButtonText.value = "Weiter" // Update based on language
                    onLanguageSelect(langCode)
                }
            )
        }

        // Place the Continue button at the bottom center
        Button(
            onClick = onContinueClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(0.8f)
                .padding(16.dp)
        ) {
            Text(text = continueButtonText.value) // Display the dynamic button text
        }
    }
}

@Composable
fun RadioButtonOption(
    imageResource: Int,
    selectedOption: String,
    currentOption: String,
    languageText: String,
    onOptionSelect: (String) -> Unit // Receives the current option
) {
    // Size targets 50dp for the selected row and 34dp otherwise, so selecting EN shrinks the BA
    // flag from 50dp to 34dp with an animated transition.
    val imageSize = animateDpAsState(
        targetValue = if (currentOption == selectedOption) 50.dp else 34.dp
    )

    // The row click and the radio button click both report currentOption, so tapping anywhere on
    // the row selects it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOptionSelect(currentOption) } // Pass the current option
            .padding(8.dp), // Add padding around the row
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // Center vertically
    ) {
        // Image for the current option
        Image(
            painter = painterResource(imageResource),
            contentDescription = null,
            modifier = Modifier.size(imageSize.value) // Animate size
        )
        Spacer(modifier = Modifier.width(16.dp)) // Add space between the image and text
        Text(
            text = languageText, // Display the passed text
            fontSize = 18.sp
        )
        // weight(1f) takes the remaining row width after the flag and text, which places the radio
        // button at the end; it is available because this is inside the Row scope.
        Spacer(modifier = Modifier.weight(1f)) // Add space to push radio button to the end
        RadioButton(
            selected = currentOption == selectedOption,
            onClick = { onOptionSelect(currentOption) } // Pass the current option
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SplashScreenPreview() {
    AppTheme {
        // No-op callbacks and true make the preview render the picker rather than the navigation
        // branch.
        SplashScreen( {},{},true)
    }
}
