package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

// Stand-in for the coroutines library's collector bound to the collecting coroutine's context:
// each value goes on to the target collector.
typealias FlowTarget = FlowCollector<Any?>

class ScopedFlowCollector(val target: FlowTarget, val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.emit(value)
}
