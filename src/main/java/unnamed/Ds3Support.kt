package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A box whose value can be replaced. */
class MutableHolder {
    @JvmField var value: Any? = null
}

/** The widest a MaxWidthLinearLayout may be, in pixels. */
class WidthLimit(@JvmField val limit: Int)

/** Which side a RatioFrameLayout keeps: its width, its height, or the smaller of the two. */
enum class RatioMode { WIDTH, HEIGHT, MIN }

class RatioSpec(@JvmField val widthPart: Float, @JvmField val heightPart: Float, @JvmField val mode: RatioMode)

/** Press feedback of the first-experience buttons: they shrink a little while touched. */
class ButtonTouchListener(private val view: View) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(PRESSED).scaleY(PRESSED).setDuration(DURATION_MS).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
        }
        // Not consumed, so clicks still reach the view's click listener.
        return false
    }

    private companion object {
        const val PRESSED = 0.95f
        const val DURATION_MS = 100L
    }
}
