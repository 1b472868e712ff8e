package unnamed

import android.content.Context

/** The event kit's source of the device identifier (the advertising id), or null when it has none. */
interface DeviceIdentifierProvider {
    fun getId(context: Context): String?
}
