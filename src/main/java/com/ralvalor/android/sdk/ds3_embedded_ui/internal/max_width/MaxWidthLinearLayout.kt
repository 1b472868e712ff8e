/*
 * A LinearLayout whose measured width is capped by a maximum read from styled attributes. Without
 * that attribute the cap is Int.MAX_VALUE, so measuring behaves as in a plain LinearLayout.
 */
package com.ralvalor.android.sdk.ds3_embedded_ui.internal.max_width

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.Styleables
import unnamed.WidthLimit

class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    private val widthLimit: WidthLimit =
        context.obtainStyledAttributes(attrs, Styleables.MAX_WIDTH, defStyleAttr, 0).run {
            val maxWidth = getDimensionPixelSize(0, Int.MAX_VALUE)
            recycle()

            WidthLimit(maxWidth)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currentWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // Only the size is capped and the parent's mode is kept. EXACTLY 1200 with a 600 limit
        // becomes EXACTLY 600, while AT_MOST 400 stays 400.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                Math.min(currentWidthSpecSize, widthLimit.limit),
                MeasureSpec.getMode(widthMeasureSpec)
            ),
            heightMeasureSpec
        )
    }
}
