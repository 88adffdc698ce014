/*
 * Wraps Material 3 Text in extension functions on Text.Body, each fixing the style to one body
 * style of the current theme (bodyLarge, bodyMedium or bodySmall) and passing every other argument
 * through unchanged. M has two overloads, one for a plain String and one for an AnnotatedString.
 * The style is read from MaterialTheme during composition, so the output follows whatever
 * typography the enclosing theme supplies.
 */
package com.draleren.app.ui.design.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Uses bodyLarge. By default overflow is Clip and there is no line limit, so long text wraps onto
 * as many lines as it needs.
 */
@Composable
fun Text.Body.L(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    decoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit) = {}
) {
    // text, modifier and color are passed by position, so they depend on the parameter order of
    // Material 3 Text. With Color.Unspecified, Text falls back to the style's color and then to
    // the content color.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = 
            MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun Text.Body.M(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    decoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit) = {}
) {
    // Passing null for textAlign or decoration leaves the value from bodyMedium in place instead of
    // replacing it.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = 
            MaterialTheme.typography.bodyMedium
    )
}

/**
 * Span styles inside the AnnotatedString win over bodyMedium, which only fills in attributes that
 * the spans leave unset.
 */
@Composable
fun Text.Body.M(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    decoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit) = {}
) {
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = 
            MaterialTheme.typography.bodyMedium
    )
}

/**
 * Uses bodySmall. For example, maxLines = 2 with TextOverflow.Ellipsis cuts the text after the
 * second line and ends it with an ellipsis.
 */
@Composable
fun Text.Body.S(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    decoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit) = {}
) {
    // onTextLayout receives each new layout result, such as hasVisualOverflow, after every layout
    // pass.
    androidx.compose.material3.Text(
        text, modifier,
        color,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = 
            MaterialTheme.typography.bodySmall
    )
}
