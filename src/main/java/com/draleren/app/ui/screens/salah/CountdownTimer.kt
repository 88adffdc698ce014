package com.draleren.app.ui.screens.salah

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text

// A ring that empties with the seconds left of the pause, the number in its middle.
@Composable
fun CountdownTimer(secondsLeft: Int, pauseDuration: Int, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // toFloat makes this a float division, so 3 seconds left of 10 gives 0.3. Integer division
        // would give 0 until the end.
        CircularProgressIndicator(progress = { secondsLeft / pauseDuration.toFloat() }, Modifier.size(120.dp))
        Text.Title.L(secondsLeft.toString())
    }
}
