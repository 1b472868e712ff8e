package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Each run of the returned lambda builds a new collector from the receiver scope's context.
 */
fun FlowCollectorLambda(
        block: suspend (ScopedFlowCollector) -> Unit,
        target: FlowTarget
    ): suspend CoroutineScope.() -> Unit = {
        // Hands the target to the block, bound to the scope's coroutine context
        val l = ScopedFlowCollector(target, this.coroutineContext)
        block(l)
    }
