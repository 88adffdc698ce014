/*
 * Shows a modal bottom sheet where a switch turns a pause on or off and a slider picks whole
 * seconds from 1 to 10, then reports the choice when confirmed. AutoPlayBottomSheet hosts
 * SheetContent in a fully expanded sheet and forwards its callbacks. SheetContent keeps the switch
 * and slider state locally, seeded once from pauseDuration, and calls onSelect only from the
 * button: with the seconds when the switch is on, with null when it is off. The preview renders
 * the content alone, starting with the switch off.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.draleren.app.R
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.S
import com.draleren.app.ui.design.typography.Text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoPlayBottomSheet(
    pauseDuration: Int?,
    onSelect: (Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
    ) {
        SheetContent(
            pauseDuration = pauseDuration,
            onSelect = { onSelect(it) },
        )
    }

    // Keyed on Unit, this runs once when the sheet first enters composition and animates it open;
    // recompositions do not run it again.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(
    modifier: Modifier = Modifier,
    pauseDuration: Int?,
    onSelect: (Int?) -> Unit,
) {
    // Remembered without a key, so a later change to pauseDuration does not reset the switch while
    // the sheet stays in composition.
    val showSlider = remember {
        mutableStateOf(
            pauseDuration != null
        )
    }
    // Falls back to 3 seconds when there is no duration, so turning the switch on shows 3; a
    // pauseDuration of 5 starts the slider at 5.
    var sliderPosition by remember { mutableFloatStateOf(pauseDuration?.toFloat() ?: 3f) }
    // Remembered so the same source is handed to the thumb across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text.Headline.S(
            stringResource(R.string.app_salah_auto_play_title),
        )
        Spacer(Modifier.height(24.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text.Body.L(
                stringResource(R.string.app_salah_auto_play_message),
                modifier = Modifier.weight(1f),
            )
            // Flips the stored value rather than using the new state passed to the callback, which
            // gives the same result for a single tap.
            Switch(
                checked = showSlider.value,
                onCheckedChange = {
                    showSlider.value = !showSlider.value
                },
            )
        }
        AnimatedVisibility(showSlider.value) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Eight steps between 1 and 10 give ten stops, one second apart (1, 2, … 10), so
                // toInt below yields whole seconds.
                Slider(
                    value = sliderPosition,
                    onValueChange = {
                        sliderPosition = it
                    },
                    modifier = Modifier.padding(top = 36.dp),
                    valueRange = 1f..10f,
                    steps = 8,
                    thumb = {
                        SliderDefaults.Thumb(
                            interactionSource = interactionSource,
                        )
                    },
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text.Title.S(
                        stringResource(R.string.app_salah_auto_play_pause),
                    )
                    Text.Title.L(
                        stringResource(R.string.app_salah_auto_play_seconds, sliderPosition.toInt()),
                    )
                }
            }
        }
        Spacer(Modifier.height(36.dp))
        // Confirming does not close the sheet here; the caller decides what happens after
        // onSelect.
        Button(
            onClick = {
                onSelect(if (showSlider.value) sliderPosition.toInt() else null)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(Text.Button, stringResource(R.string.app_salah_auto_play_confirm))
        }
    }
}

@PreviewLightDark
@Composable
fun AutoPlayBottomSheetPreview() {
    AppTheme {
        // The trailing lambda is a no-op onSelect; with a null duration the slider section starts
        // hidden.
        SheetContent(
            pauseDuration = null,
        ) {}
    }
}
