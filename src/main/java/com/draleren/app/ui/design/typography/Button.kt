package com.draleren.app.ui.design.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * A button's label, at the theme's labelLarge size as Material buttons use; called as
 * Text(Text.Button, label).
 */
@Composable
fun Text(button: Text.Button, text: String) {
    // The button argument only selects this overload. Its value is never read.
    androidx.compose.material3.Text(text, style = MaterialTheme.typography.labelLarge)
}
