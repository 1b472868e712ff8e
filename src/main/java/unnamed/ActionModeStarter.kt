package unnamed

import android.view.ActionMode
import android.view.View

/** The view that starts a floating action mode, and the mode it started last. */
class ActionModeStarter(@JvmField val view: View) {
    @JvmField
    var actionMode: ActionMode? = null
}
