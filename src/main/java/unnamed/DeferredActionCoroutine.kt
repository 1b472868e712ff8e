/*
 * Packs its five constructor values into a DeferredActionBlock and runs it through
 * Scopes.runScoped.
 */
package unnamed

class DeferredActionCoroutine(val executor: Any?, val status: Any?, val processKey: ProcessKey, val location: TargetLocation, val priority: Float) {
    suspend fun run() {
        Scopes.runScoped(DeferredActionBlock(this.executor, this.status, this.processKey,
            this.location, this.priority))
    }
}
