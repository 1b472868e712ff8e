package unnamed

import android.view.ViewGroup

/** A fragment container whose view transitions are ended once an animation is done. */
class TransitionHost(@JvmField val container: ViewGroup)
