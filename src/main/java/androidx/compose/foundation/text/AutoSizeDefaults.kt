package androidx.compose.foundation.text

/** Default constants used by the basic text auto-size API. */
@Deprecated(
    message = "AutoSizeDefaults has been renamed to TextAutoSizeDefaults",
    replaceWith = ReplaceWith("TextAutoSizeDefaults")
)
/**
 * Forwards to TextAutoSizeDefaults, so both objects always report the same bounds.
 */
object AutoSizeDefaults {
    /**
     * Default minFontSize used for text auto size.
     */
    val MinFontSize = TextAutoSizeDefaults.MinFontSize

    /**
     * Default maxFontSize used for text auto size.
     */
    val MaxFontSize = TextAutoSizeDefaults.MaxFontSize
}
