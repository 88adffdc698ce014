/*
 * Converts Android Spanned text, such as HTML string resources parsed by getHtmlText, into Compose
 * AnnotatedString. toAnnotatedString keeps the text unchanged and lays bold, italic, underline and
 * color styles over the same offsets. The two composable builders instead rebuild the text span by
 * span, applying theme typography and adding line breaks, so their output offsets can differ from
 * the source. Those builders read MaterialTheme and must run inside composition.
 */
package com.draleren.app.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import androidx.core.text.getSpans
import com.draleren.app.ui.design.theme.secondaryContainerDarkMediumContrast

/**
 * The whole plain text is appended first, so span offsets from the Spanned map one-to-one onto the
 * builder and each recognised span only adds a style over start to end. Overlapping spans stack
 * their styles.
 */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    this@toAnnotatedString.getSpans<Any>(0, this@toAnnotatedString.length).forEach {
        val spanStart = this@toAnnotatedString.getSpanStart(it)
        val spanEnd = this@toAnnotatedString.getSpanEnd(it)

        when (it) {
            is StyleSpan -> when (it.style) {
                // StyleSpan values other than the three handled here, such as Typeface.NORMAL,
                // match no branch and add nothing.
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd)
                // Both properties go into one SpanStyle, so a bold-italic span needs no second
                // style.
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    spanStart,
                    spanEnd
                )
            }

            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(it.foregroundColor)), spanStart, spanEnd)
        }
    }
}

@Composable
fun getHtmlText(@StringRes id: Int): Spanned {
    // Calling stringResource is what makes this composable. FROM_HTML_MODE_LEGACY separates
    // block-level elements with two newlines.
    return HtmlCompat.fromHtml(stringResource(id), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

// Style spans become headlines in the primary color, colored spans become subtitles on a new line.
@Composable
fun spannedToAnnotatedStringSalah(spanned: Spanned): AnnotatedString {
    return buildAnnotatedString {
        // index marks how far the source text has been copied. Gaps between spans are appended
        // unstyled, and each span's own text is appended once.
        var index = 0
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Example: in "abcdefghi" with a bold span over 3 to 6, "abc" is copied here, "def" is
            // styled below, index becomes 6 and the tail appends "ghi".
            if (index < start) {
                append(spanned.subSequence(index, start).toString())
            }
            when (span) {
                is StyleSpan -> {
                    // Only size, weight and family come from headlineSmall. The colour is replaced
                    // with the theme primary.
                    val headlineSmall = MaterialTheme.typography.headlineSmall
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = headlineSmall.fontSize,
                            fontWeight = headlineSmall.fontWeight,
                            fontFamily = headlineSmall.fontFamily
                        )
                    ) {
                        append(spanned.subSequence(start, end).toString())
                    }
                }

                is ForegroundColorSpan -> {
                    // The newline comes before withStyle, so it stays unstyled. It also does not
                    // exist in the source, so later output offsets drift from the Spanned offsets.
                    append("\n")
                    val titleMedium = MaterialTheme.typography.titleMedium
                    withStyle(
                        SpanStyle(
                            color = secondaryContainerDarkMediumContrast,
                            fontSize = titleMedium.fontSize,
                            fontWeight = titleMedium.fontWeight,
                            fontFamily = titleMedium.fontFamily
                        )
                    ) {
                        append(spanned.subSequence(start, end).toString())
                    }
                }

                // Other span types keep their text, unstyled.
                else -> append(spanned.subSequence(start, end).toString())
            }

            // Moving index to the span end keeps the next gap copy from repeating the span's text.
            index = end
        }
        // This copies text after the last span. With no spans at all, index is still 0, so the
        // whole text is copied plainly here.
        if (index < spanned.length) {
            append(spanned.subSequence(index, spanned.length).toString())
        }
    }
}

// Like the Salah variant, but titles end with a line break and other spans insert one.
@Composable
fun spannedToAnnotatedStringPreparation(spanned: Spanned): AnnotatedString {
    return buildAnnotatedString {
        var index = 0
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            if (index < start) {
                append(spanned.subSequence(index, start).toString())
            }
            when (span) {
                is StyleSpan -> {
                    // titleLarge is used here where the Salah variant uses headlineSmall. The
                    // colour is still the theme primary.
                    val titleLarge = MaterialTheme.typography.titleLarge
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = titleLarge.fontSize,
                            fontWeight = titleLarge.fontWeight,
                            fontFamily = titleLarge.fontFamily
                        )
                    ) {
                        append(spanned.subSequence(start, end).toString())
                        // Appended inside withStyle, the line break carries the title style, so
                        // the following text starts on a new line.
                        append("\n")
                    }
                }

                is ForegroundColorSpan -> {
                    // As in the Salah variant, the unstyled newline goes before the coloured
                    // subtitle.
                    append("\n")
                    val titleMedium = MaterialTheme.typography.titleMedium
                    withStyle(
                        SpanStyle(
                            color = secondaryContainerDarkMediumContrast,
                            fontSize = titleMedium.fontSize,
                            fontWeight = titleMedium.fontWeight,
                            fontFamily = titleMedium.fontFamily
                        )
                    ) {
                        append(spanned.subSequence(start, end).toString())
                    }
                }

                else -> {
                    // Unknown span types get a leading newline but keep no styling.
                    append("\n")
                    append(spanned.subSequence(start, end).toString())
                }
            }

            index = end
        }
        // Trailing text after the final span is appended unstyled. Without spans, the full text is
        // copied here.
        if (index < spanned.length) {
            append(spanned.subSequence(index, spanned.length).toString())
        }
    }
}
