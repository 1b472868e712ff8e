package unnamed

import android.view.View
import android.view.ViewGroup

/** Gives a view its final state: a visibility, or -1 to take it out of its parent. */
object ViewStateApplier {
    @JvmStatic
    fun apply(view: View?, state: Int) {
        if (view == null) return
        if (state < 0) (view.parent as? ViewGroup)?.removeView(view) else view.visibility = state
    }
}
