package unnamed

import android.os.Bundle

/** Sent on CreateStemsController.events when a song has been read and its project is pending. */
class ProjectEvent(@JvmField val payload: Bundle)
