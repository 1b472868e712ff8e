package unnamed

import android.graphics.Rect

// Stand-in for the window library's bounds: a rectangle in pixels.
class WindowBounds(@JvmField val rect: Rect)
