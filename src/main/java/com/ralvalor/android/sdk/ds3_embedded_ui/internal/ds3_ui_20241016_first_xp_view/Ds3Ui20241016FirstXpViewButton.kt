/*
 * A FrameLayout that clips its own drawing and its children to a rounded rectangle, with touches
 * handled by a ButtonTouchListener bound to the view. The corner radius is read once from styled
 * attributes in init and kept as eight equal values. onSizeChanged rebuilds the clip path from the
 * new size, so the path stays empty until the view is first given a size.
 */
package com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.ButtonTouchListener
import unnamed.Styleables
import unnamed.MutableHolder

class Ds3Ui20241016FirstXpViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val cornerShape = MutableHolder()

    private val clipPath = Path()
    private var bounds = RectF()

    init {
        var cornerRadius = 0.0f

        context.obtainStyledAttributes(attrs, Styleables.BUTTON, defStyleAttr, 0).run {
            // A missing attribute yields -1, which leaves the radius at 0 and gives square
            // corners.
            val cornerSize = getDimensionPixelSize(0, -1)
            if (cornerSize != -1) {
                cornerRadius = cornerSize.toFloat()
            }

            recycle()
        }

        // Eight values, an x and a y radius for each of the four corners, as addRoundRect expects.
        cornerShape.value = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        setOnTouchListener(ButtonTouchListener(this))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping children
        val restoreCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(restoreCount)
    }

    override fun draw(canvas: Canvas) {
        // Clip the canvas with the shape
        val restoreCount = canvas.save()
        canvas.clipPath(clipPath)

        super.draw(canvas)
        // Restore the canvas
        canvas.restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rebuilt on each size change. For example, a 200x80 view with radius 16 gets a 200x80
        // path with 16px corners.
        bounds = RectF(0.0f, 0.0f, w.toFloat(), h.toFloat())
        with (clipPath) {
            reset()
            addRoundRect(bounds, cornerShape.value as FloatArray, Path.Direction.CW)
            close()
        }
    }
}
