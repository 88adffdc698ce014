/*
 * Keeps the AutoSize entry point working: its companion StepBased forwards the given sizes
 * unchanged to TextAutoSize.StepBased, with min and max defaulting to AutoSizeDefaults and the
 * step defaulting to 0.25 sp.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Deprecated(
    message = "AutoSize has been renamed to TextAutoSize",
    replaceWith = ReplaceWith("TextAutoSize")
)
sealed interface AutoSize {
    companion object {
        @Deprecated(
            message = "AutoSize has been renamed to TextAutoSize",
            replaceWith = ReplaceWith("TextAutoSize.StepBased")
        )
        fun StepBased(
            minFontSize: TextUnit = AutoSizeDefaults.MinFontSize,
            maxFontSize: TextUnit = AutoSizeDefaults.MaxFontSize,
            stepSize: TextUnit = 0.25.sp,
        ): TextAutoSize = TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize)
    }
}
