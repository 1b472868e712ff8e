package unnamed

import android.app.Activity
import android.content.Context

/** The context a screen's view model asks permissions from: the activity while one is shown, else the application. */
class HostContext(@JvmField var context: Context) {
    /** Ends the keep-screen-on that a recording set on the activity's window. */
    fun close() {
        (context as? Activity)?.window?.clearFlags(128)
    }
}
