package unnamed

import android.content.pm.ApplicationInfo
import android.view.View

/** The debug indicator's behaviour: the indicator shows only while the app is debuggable. */
class UserActionInitializer(private val view: View) {
    fun onAttachedToWindow() {
        val debuggable = view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        view.visibility = if (debuggable) View.VISIBLE else View.GONE
    }

    fun onDetachedFromWindow() {}
}
