package com.draleren.app.ui.screens.salah

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then tilts left and right once before returning to rest.
internal suspend fun shakeRotation(rotation: Animatable<Float, AnimationVector1D>) {
    // The half-second pause lets the screen settle before motion starts.
    delay(500L)
    // Four 500 ms legs follow: -15°, 0, 15°, 0, so one shake takes two seconds and ends at rest.
    rotation.animateTo(targetValue = -15f, animationSpec = tween(durationMillis = 500))
    rotation.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500))
    rotation.animateTo(targetValue = 15f, animationSpec = tween(durationMillis = 500))
    rotation.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500))
}

// The tutorial's swipe icon shakes once, as a LaunchedEffect block.
internal fun swipeIconAnimation(anim: Animatable<Float, AnimationVector1D>): suspend CoroutineScope.() -> Unit = {
    shakeRotation(anim)
}
