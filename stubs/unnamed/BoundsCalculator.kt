package unnamed

import android.app.Activity
import android.graphics.Rect

// Stand-in for the window library's bounds calculator interface (one implementation per API level;
// here each of them reads the activity window's visible frame).
interface BoundsCalculator {
    fun computeBounds(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }
}
