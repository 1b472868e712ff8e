package unnamed

import android.app.Activity
import android.graphics.Rect

// Stand-in for the window library's bounds calculator interface (one implementation per API level).
interface BoundsCalculator {
    fun computeBounds(activity: Activity): Rect
}
