/*
 * Stores each dispatched destination in state, then notifies every handler in list order. A
 * handler's kind decides how it reacts. Kind 0 acts only on DestroyAction, and stops
 * AudioRecordPlayerService when its recorder's status is a RecordingStatus. Every other kind just
 * receives onDestinationChanged.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.ralvalor.stems.audio_record_player.AudioRecordPlayerService
import com.ralvalor.stems.main_activity.MainActivity

class ActionDispatcher {

    /**
     * Last dispatched destination; null until the first dispatch.
     */
    var state: AppDestination? = null

    var activity: MainActivity? = null
    @JvmField val handlers = ArrayList<ActionCallback>()

    fun dispatch(action: AppDestination) {
        // Assigned before the loop, so an observer that reads state from onDestinationChanged
        // already sees the new destination.
        state = action
        for (i in handlers) {
            // Kind 0 hooks hold the recorder (AppStateHolder). Every other kind holds a
            // DestinationObserver.
            when (i.kind) {
                0 -> {
                    when (action) {
                        CreateAction,
                        PrivacyClickedAction,
                        TermsClickedAction,
                        RestoreClickedAction,
                        ContinueClickedAction -> {
                            // Nothing to do for these destinations
                        }
                        DestroyAction -> {
                            val recorder = i.target as AppStateHolder
                            // Only an active recording stops the service on destroy; idle and
                            // recorded states leave it as it is.
                            when (recorder.status) {
                                is RecordingStatus -> {
                                    val context: Context = recorder.context
                                    context.stopService(Intent(context, AudioRecordPlayerService::class.java))
                                }
                                IdleStatus,
                                is RecordedStatus ->
                                    /* Don't do anything */
                                    Unit
                                else -> Branches.noMatch()
                            }
                        }
                        else -> {
                            Branches.noMatch()
                        }
                    }
                }
                else -> {
                    (i.target as DestinationObserver).onDestinationChanged()
                }
            }
        }
    }
}
