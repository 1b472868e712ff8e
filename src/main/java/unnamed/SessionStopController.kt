/*
 * A pointer-input node that turns pointer enter and exit on the main pass into paired interaction
 * events: entering emits a PendingSession, and exiting emits a SessionRelease for it. The
 * pendingSession field keeps at most one session open. Stop and dispose release any open session
 * without suspending.
 */
package unnamed

class SessionStopController : ModifierNode(), PointerInputNode {
    private var pendingSession: PendingSession? = null
    /**
     * Must be assigned before the first pointer event or lifecycle callback, since reading a
     * lateinit property that has not been set throws.
     */
    lateinit var interactionSource: InteractionSource

    private suspend fun startSession() {
        if (pendingSession == null) {
            val pendingState = PendingSession()
            interactionSource.emit(pendingState)
            pendingSession = pendingState
        }
    }

    private suspend fun stopSession() {
        // Does nothing when no session is open, so an exit without an enter emits nothing.
        pendingSession?.let {
            interactionSource.emit(SessionRelease(it))
            pendingSession = null
        }
    }

    override fun onStop() {
        cancelPending()
    }

    override fun onDispose() {
        cancelPending()
    }

    /**
     * tryEmit is used because onStop and onDispose cannot suspend. The field is cleared so a later
     * exit does not release the same session twice.
     */
    private fun cancelPending() {
        pendingSession?.let {
            interactionSource.tryEmit(SessionRelease(it))
            pendingSession = null
        }
    }

    override fun onTouchEvent(
        event: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize,
    ) {
        if (pass == PointerEventPass.Main) {
            // The pointer entering starts a session, leaving releases it
            when (event.eventType) {
                PointerEventType.Enter -> {
                    coroutineScope.launch {
                        startSession()
                    }
                }
                PointerEventType.Exit -> {
                    coroutineScope.launch {
                        stopSession()
                    }
                }
            }
        }
    }

}
