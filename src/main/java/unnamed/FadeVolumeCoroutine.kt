/*
 * Runs one of two suspendable jobs, chosen by which constructor built it, and keeps the inputs in
 * untyped fields that dispatchPages casts back. Case 0 fades an audio source to volume 1 or 0
 * according to enabled, then runs the callback. Case 1 wraps a pending flow value according to
 * enabled, emits it to an optional source and clears it.
 */
package unnamed

class FadeVolumeCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Set only by the constructors: 0 for the fade and 1 for the flow.
     */
    val dispatchCase: Int
    val enabled: Boolean
    val player: Any?
    val target: Any?
    val onDone: Any?

    constructor(player: AudioSource, enabled: Boolean, target: FadeSpec, onDone: () -> Unit) {
        dispatchCase = 0
        this.player = player
        this.enabled = enabled
        this.target = target
        this.onDone = onDone
    }

    constructor(target: Flow, enabled: Boolean, onDone: InteractionSource?) {
        dispatchCase = 1
        this.player = null
        this.target = target
        this.enabled = enabled
        this.onDone = onDone
    }

    override suspend fun invoke(scope: CoroutineScope) = dispatchPages(scope)

    private suspend fun dispatchPages(scope: CoroutineScope) {
        when (dispatchCase) {
            0 -> {
                val volume = if (enabled) 1.0f else 0.0f
                (player as AudioSource).animateTo(volume, target as FadeSpec)
                (onDone as () -> Unit).invoke()
            }

            else -> {
                val flow = target as Flow
                val value = flow.value as TrackedState?
                if (value != null) {
                    val source = onDone as InteractionSource?
                    val instrument = if (enabled) ObservableState(value) else StateCell(value)
                    if (source != null) {
                        source.emit(instrument)
                    }
                    flow.value = null
                }
            }
        }
    }
}
