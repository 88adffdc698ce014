/*
 * Small View helpers: dp-to-pixel scaling, resizing a view's height with a relayout, and a
 * RecyclerView whose touch handling can be switched off.
 */
package com.draleren.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This multiplies by the display density without rounding. For example, 16 dp at density 2.0 gives
 * 32.0 px.
 */
fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

fun setLayoutHeightWidth(view: View, height: Int) {
    // The view must already have layout params; setting the field alone does not re-measure the
    // view.
    view.layoutParams.height = height
    // This requests the new pass that applies the changed height.
    view.requestLayout()
}

/** A RecyclerView whose swiping can be switched off; scrolling from code still works. */
class ScrollLockRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * When scrolling is off, && short-circuits the super call, so touches are neither intercepted
     * nor handled and drags do nothing.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = scrollEnabled && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent) = scrollEnabled && super.onTouchEvent(e)
}
