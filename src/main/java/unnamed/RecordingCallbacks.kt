package unnamed

/** What the record screen reads and calls. */
interface RecordingCallbacks {
    fun getRecordingState(): ObservableState<Boolean>
    fun getTimerText(): ObservableState<String>
    fun getSegments(): StateList
    fun getCanStart(): ObservableState<Boolean>
    fun getDiscardPopupVisible(): ObservableState<Boolean>
    fun getDialogState(): ObservableState<DialogState?>
    fun getActiveFlow(): ObservableState<Boolean>
    fun onStart()
    fun onStop()
    fun onCancel()
    fun handleDialogState()
    fun requestStart(isRestricted: () -> Boolean, requestPermission: () -> Unit)
    fun onStopClicked(onStopped: () -> Unit)
    fun onDiscardRequested(onDiscard: () -> Unit)
    fun onBackPressed(onDiscard: () -> Unit)
    fun dismissDiscardPopup()
    fun unregisterListeners()
}

/** The record screen's popup: the recording is too long for a free user, or it is done. */
sealed class DialogState

object DialogPending : DialogState()

object DialogDone : DialogState()
