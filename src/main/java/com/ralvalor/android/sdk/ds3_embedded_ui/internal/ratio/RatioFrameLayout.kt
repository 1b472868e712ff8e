/*
 * A FrameLayout that sizes itself to a width-to-height ratio read from styled attributes. The mode
 * chosen in init tells onMeasure which side to keep. One of two helpers then derives the other
 * side, and both helpers return EXACTLY specs. Those specs go to FrameLayout's own measuring, so
 * the children are laid out inside the ratio box.
 */
package com.ralvalor.android.sdk.ds3_embedded_ui.internal.ratio

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.MeasureSpecPair
import unnamed.RatioMode
import unnamed.RatioSpec
import unnamed.Styleables

class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ratio: RatioSpec

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, Styleables.RATIO, defStyleAttr, 0
        )

        // The parts default to 1:1 and the mode defaults to 1, which is WIDTH. Any value other
        // than 1 or 2 falls back to MIN.
        val widthPart = typedArray.getFloat(2, 1.0f)
        val heightPart = typedArray.getFloat(0, 1.0f)
        val modeValue = typedArray.getInt(1, 1)

        ratio = RatioSpec(widthPart, heightPart, when (modeValue){
            1 -> RatioMode.WIDTH
            2 -> RatioMode.HEIGHT
            3 -> RatioMode.MIN
            else -> RatioMode.MIN
        })

        typedArray.recycle()
    }

    fun measureWidthFromHeight(heightSpec: Int): MeasureSpecPair {
        val heightMeasureSpec = MeasureSpec.getSize(heightSpec)
        // At 16:9, a height of 300 gives a width of (300 * 16 / 9).toInt() = 533.
        val factor = ratio.widthPart / ratio.heightPart
        return MeasureSpecPair(
            MeasureSpec.makeMeasureSpec(
                (heightMeasureSpec * factor).toInt(),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                heightMeasureSpec,
                MeasureSpec.EXACTLY
            )
        )
    }

    fun measureHeightFromWidth(widthSpec: Int): MeasureSpecPair {
        val widthMeasureSpec = MeasureSpec.getSize(widthSpec)
        // At 16:9, a width of 320 gives a height of 180.
        val factor = ratio.heightPart / ratio.widthPart
        return MeasureSpecPair(
            MeasureSpec.makeMeasureSpec(
                widthMeasureSpec,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                (widthMeasureSpec * factor).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = when (ratio.mode) {
            // The derived side is EXACTLY whatever the incoming mode was, so it can go past the
            // parent's limit on that side.
            RatioMode.WIDTH -> measureHeightFromWidth(widthMeasureSpec)
            RatioMode.HEIGHT -> measureWidthFromHeight(heightMeasureSpec)
            RatioMode.MIN -> {
                val heightUnspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                val widthUnspecified = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                // The height decides when it is bounded and the width is either unbounded or
                // larger. For example, a width of 1000 and a height of 400 give the width from the
                // height; otherwise the height comes from the width.
                if (!heightUnspecified && (widthUnspecified ||
                        MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec))) {
                    measureWidthFromHeight(heightMeasureSpec)
                } else {
                    measureHeightFromWidth(widthMeasureSpec)
                }
            }
        }
        super.onMeasure(spec.widthSpec, spec.heightSpec)
    }
}
