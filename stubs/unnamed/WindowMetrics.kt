package unnamed

import android.graphics.Rect

// Stand-in for the window library's metrics: the window bounds and the display density.
class WindowMetrics(@JvmField val bounds: Rect, @JvmField val density: Float) {
    constructor(bounds: WindowBounds, density: Float) : this(bounds.rect, density)
}
