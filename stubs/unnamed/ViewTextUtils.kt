package unnamed

import android.view.View
import android.widget.TextView

// Stand-in for the social SDK's view helper: the text that a view shows, or "" for other views.
object ViewTextUtils {
    @JvmStatic
    fun getTextOfView(view: View?): String = (view as? TextView)?.text?.toString() ?: ""
}
