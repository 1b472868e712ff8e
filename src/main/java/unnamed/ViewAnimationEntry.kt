package unnamed

import android.view.View

/** A view waiting for its effect to end, with the visibility it must have afterwards (-1 = removed). */
class ViewAnimationEntry(@JvmField val fragment: Target, @JvmField val finalState: Int) {
    class Target(@JvmField val view: View?)
}
