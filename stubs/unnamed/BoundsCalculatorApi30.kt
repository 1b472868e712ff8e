package unnamed

import android.app.Activity
import android.graphics.Rect

// Stand-in for the window library's bounds calculator (Api30): the activity window's visible frame.
class BoundsCalculatorApi30 private constructor() : BoundsCalculator {
    override fun computeBounds(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    companion object {
        @JvmField
        val INSTANCE = BoundsCalculatorApi30()
    }
}
