/*
 * Suspend block that emits a single event built from payload into host.events, and does nothing
 * when events is null. label drives a two-step state machine. At 0 it builds and emits the event.
 * At 1 it resumes after a suspended emit and only checks the result.
 */
package unnamed

class EventEmitBlock(
    val host: EventHost,
    val payload: Payload,
    completion: TaskContinuation?,
    val variant: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invokeWith(scope: Any?, completion: Any?): Any? {
        val taskScope = scope as TaskScope
        val continuation = completion as TaskContinuation
        // Each call runs on a fresh copy bound to the given continuation, so label starts at 0
        // every time.
        return (create(continuation, taskScope) as EventEmitBlock).invokeSuspend(Unit)
    }

    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation =
        EventEmitBlock(host, payload, completion, variant)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val events = host.events
                if (events != null) {
                    // Variants 0 and 1 wrap the payload, variant 2 sends it as is
                    val event: Any = when (variant) {
                        0, 1 -> PayloadEvent(payload)
                        2 -> payload
                        else -> PayloadUpdate(payload)
                    }
                    // Set before emit, so resuming after a suspension lands in branch 1 instead of
                    // emitting again.
                    label = 1
                    if (events.emit(event, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> ResultHelper.throwOnFailure(result)
            else -> {
                DebugLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
