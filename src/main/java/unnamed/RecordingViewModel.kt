/*
 * Bridges an audio recorder and a preview session to a recording screen through observable state:
 * recording flag, timer text, segments, start availability, discard popup and end-of-recording
 * dialog. Recorder callbacks, plus a main-thread runnable that reposts itself every
 * TIMER_PERIOD_MS, keep the timer and segments current while recording. Session callbacks map the
 * preview stage to a dialog. onStop and unregisterListeners cancel the runnable, and
 * unregisterListeners also detaches both listeners added in init.
 */
package unnamed

import android.app.Activity

class RecordingViewModel(
    val host: HostContext,
    val recorder: AppStateHolder,
    val session: PreviewSession,
    val eventLogger: AnalyticsTracker,
    val analytics: Analytics,
    val mainHandler: HandlerHolder,
) : BaseViewModel(), RecordingCallbacks {
    
    private val isRecordingState = StateFlowFactory.create(false)
    private val timerText = StateFlowFactory.create("00:00:00")
    private val canStart = StateFlowFactory.create(true)
    private val discardPopupVisible = StateFlowFactory.create(false)
    private val dialogState = StateFlowFactory.create<DialogState?>(null)
    private val isActive = StateFlowFactory.create(false)
    private val segments = StateList(emptyList())
    
    private val recorderListener = object : RecorderListener() {
        override fun onRecordingStarted() {
            refreshRecordingState()
        }
        
        override fun onRecordingStopped() {
            refreshRecordingState()
            refreshSegments()
        }
        
        override fun onTimerUpdated() {
            updateTimerText()
        }
        
        override fun onStateChanged() {
            refreshCanStart()
        }
        
        override fun onError(message: String) {
            refreshCanStart()
        }
    }
    
    /**
     * Refreshes the timer and segments, then reposts itself, so it ticks until cancelled. Outside
     * the runnable, every path that schedules it cancels first, so only one copy stays queued.
     */
    private val stopRunnable: Runnable = Runnable {
        updateTimerText()
        refreshSegments()
        mainHandler.schedule(stopRunnable, TIMER_PERIOD_MS)
    }
    
    private val sessionListener = PreviewSession.Listener {
        updateDialogState()
    }
    
    var isRecording = false
    /**
     * Set on the first requestStart call, so the isRestricted check runs only once per view model.
     */
    var permissionRequested = false
    
    init {
        if (!recorder.listeners.contains(recorderListener)) {
            recorder.listeners.add(recorderListener)
        }
        if (!session.listeners.contains(sessionListener)) {
            session.listeners.add(sessionListener)
        }
    }
    
    override fun getRecordingState(): ObservableState<Boolean> = isRecordingState
    override fun getTimerText(): ObservableState<String> = timerText
    override fun getSegments(): StateList = segments
    override fun getCanStart(): ObservableState<Boolean> = canStart
    override fun getDiscardPopupVisible(): ObservableState<Boolean> = discardPopupVisible
    override fun getDialogState(): ObservableState<DialogState?> = dialogState
    override fun getActiveFlow(): ObservableState<Boolean> = isActive
    
    /**
     * Pulls all state from the recorder and session at once, and restarts the tick if the recorder
     * is already recording.
     */
    override fun onStart() {
        isRecording = true
        isActive.value = true
        refreshRecordingState()
        updateTimerText()
        refreshSegments()
        updateDialogState()
    }
    
    override fun onStop() {
        isRecording = false
        isActive.value = false
        mainHandler.cancel(stopRunnable)
    }
    
    override fun onCancel() {
        logPopupAction(PopupAction.CANCEL)
        session.reset()
    }
    
    override fun handleDialogState() {
        when (dialogState.value) {
            DialogPending -> {
                logPopupAction(PopupAction.GET_PREMIUM)
                eventLogger.log(NavigationEvent.RECORD_TOO_LONG)
                session.reset()
            }
            DialogDone -> {
                session.reset()
            }
            null -> {}
            else -> ErrorLog.unexpectedBranch()
        }
    }
    
    fun logPopupAction(action: PopupAction) {
        // Actions are logged only while the too-long dialog is pending; in any other state this
        // does nothing.
        if (dialogState.value != DialogPending) return
        analytics.logAction(action, PopupEvent.POPUP_RECORD_TOO_LONG)
    }
    
    fun refreshRecordingState() {
        isRecordingState.value = recorder.status is RecordingStatus
        refreshCanStart()
        // Cancelling before scheduling restarts the tick instead of queuing a second copy.
        if (isRecordingState.value) {
            mainHandler.cancel(stopRunnable)
            mainHandler.schedule(stopRunnable, TIMER_PERIOD_MS)
        } else {
            mainHandler.cancel(stopRunnable)
        }
    }
    
    fun refreshCanStart() {
        canStart.value = recorder.status == IdleStatus
    }
    
    fun refreshSegments() {
        // Replaces the whole list from the recorder rather than appending to it, so repeated
        // refreshes never duplicate segments.
        segments.clear()
        segments.addAll(recorder.segments())
        refreshCanStart()
    }
    
    fun updateDialogState() {
        val oldState = dialogState.value
        // TOO_LONG and DONE both close the host before their dialog is set. An unrecognised stage
        // is logged, and the method returns without touching the dialog state.
        dialogState.value = when (session.stage) {
            null -> null
            PreviewStage.TOO_LONG -> {
                host.close()
                DialogPending
            }
            PreviewStage.DONE -> {
                host.close()
                DialogDone
            }
            else -> {
                ErrorLog.unexpectedBranch()
                return
            }
        }
        // Logs the popup only on the transition into DialogPending, so repeated session callbacks
        // at that stage log it once.
        if (oldState != DialogPending && dialogState.value == DialogPending) {
            analytics.logEvent(PopupEvent.POPUP_RECORD_TOO_LONG)
        }
    }
    
    fun updateTimerText() {
        val totalSeconds = recorder.engine.getRecorderCurrentTime()
        // The third field is hundredths of a second, not hours: 125.5 seconds gives 2 minutes, 5
        // seconds and 50 hundredths, shown as 02:05:50.
        val minutes = totalSeconds.toInt() / 60
        val seconds = totalSeconds.toInt() % 60
        val hundredths = ((totalSeconds - totalSeconds.toInt()) * 100).toInt()
        timerText.value = String.format("%02d:%02d:%02d", minutes, seconds, hundredths)
    }
    
    override fun requestStart(
        isRestricted: () -> Boolean,
        requestPermission: () -> Unit,
    ) {
        // Only the very first call consults isRestricted. If it reports restricted, that call
        // starts nothing, and later calls skip the check.
        if (!permissionRequested) {
            permissionRequested = true
            if (isRestricted()) {
                return
            }
        }
        
        // Any nonzero result for RECORD_AUDIO hands off to requestPermission and stops without
        // starting.
        if (PermissionUtils.checkSelfPermission(host.context, "android.permission.RECORD_AUDIO") != 0) {
            requestPermission()
            return
        }
        
        if (recorder.status is RecordingStatus) {
            host.close()
            recorder.start()
            return
        }
        
        // keep the screen on while recording
        val activity = host.context as? Activity
        activity?.window?.addFlags(128)
        
        val currentStatus = recorder.status
        when (currentStatus) {
            is RecordingStatus, is RecordedStatus -> {
                ErrorLogger.log("`", "Could not call `start` when status is `$currentStatus")
            }
            IdleStatus -> {
                // startRequested keeps repeated taps from posting more than one StartRecordingTask
                // to the recorder's dispatcher.
                if (!recorder.startRequested) {
                    recorder.startRequested = true
                    recorder.dispatcher.post(StartRecordingTask(recorder))
                }
            }
            else -> ErrorLog.unexpectedBranch()
        }
    }
    
    override fun onStopClicked(onStopped: () -> Unit) {
        // An idle recorder has nothing to stop, so onStopped is not called.
        if (recorder.status is IdleStatus) return
        recorder.stop()
        mainHandler.cancel(stopRunnable)
        onStopped()
    }
    
    override fun onDiscardRequested(onDiscard: () -> Unit) {
        // A recording in progress asks for confirmation through the discard popup. Otherwise the
        // take is discarded at once and the tick is cancelled.
        if (recorder.status is RecordingStatus) {
            discardPopupVisible.value = true
        } else {
            recorder.discard()
            mainHandler.cancel(stopRunnable)
            onDiscard()
        }
    }
    
    override fun onBackPressed(onDiscard: () -> Unit) {
        // Back closes the discard popup first, then cancels an open session dialog, and only then
        // follows the same discard rule as onDiscardRequested.
        if (discardPopupVisible.value) {
            discardPopupVisible.value = false
        } else if (session.stage != null) {
            logPopupAction(PopupAction.CANCEL)
            session.reset()
        } else {
            if (recorder.status is RecordingStatus) {
                discardPopupVisible.value = true
            } else {
                recorder.discard()
                mainHandler.cancel(stopRunnable)
                onDiscard()
            }
        }
    }
    
    override fun dismissDiscardPopup() {
        discardPopupVisible.value = false
    }
    
    override fun unregisterListeners() {
        recorder.listeners.remove(recorderListener)
        session.listeners.remove(sessionListener)
        mainHandler.cancel(stopRunnable)
    }

    companion object {
        /** How often the timer text and the waveform refresh while recording. */
        const val TIMER_PERIOD_MS = 50L
    }
}
