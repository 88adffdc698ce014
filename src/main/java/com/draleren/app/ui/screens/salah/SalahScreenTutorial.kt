/*
 * Draws a full-screen dimmed overlay with a rotating swipe icon, a centered message and a dismiss
 * hint at the bottom. The icon's rotation comes from one remembered Animatable. A one-shot effect
 * started on first composition drives it, and graphicsLayer reads it. Any tap on the overlay sends
 * SalahEvent.DismissTutorial through onEvent, and hiding the overlay is left to whoever handles
 * that event.
 */
package com.draleren.app.ui.screens.salah

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.draleren.app.R
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text

/**
 * Salah page tutorial overlay; tapping anywhere dismisses it.
 */
@Composable
internal fun AnimatedVisibilityScope.SalahScreenTutorial(
    onEvent: (SalahEvent) -> Unit
) {
    // Starts at 0f and is read as rotationZ, so its value is an angle in degrees. remember keeps
    // one instance across recompositions, so the effect and the icon share it.
    val anim = remember { Animatable(0f) }

    // Keyed on Unit, the block runs once when the overlay enters composition and is cancelled when
    // it leaves. swipeIconAnimation(anim) supplies the block that updates anim.
    LaunchedEffect(key1 = Unit, block = swipeIconAnimation(anim))

    // The clickable has no indication, so a tap anywhere on the dimmed area dismisses the overlay
    // without a ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onEvent(SalahEvent.DismissTutorial) }
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_swipe_24dp),
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .graphicsLayer {
                        // Reading anim.value inside graphicsLayer means each animation frame only
                        // updates the layer instead of recomposing the icon.
                        rotationZ = anim.value
                        // Puts the pivot at the bottom center (x 0.5, y 1), so the icon swings
                        // around its base rather than its middle.
                        transformOrigin = TransformOrigin(0.5f, 1f)
                    },
                tint = Color.White
            )
            Text.Title.L(
                text = stringResource(R.string.app_salah_change_page_message),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        // As a sibling of the Column, this text is aligned to the Box's bottom and stays 16dp
        // above the edge wherever the centered content sits.
        Text.Body.L(
            text = stringResource(R.string.app_salah_change_page_dismiss),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .padding(horizontal = 48.dp),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
