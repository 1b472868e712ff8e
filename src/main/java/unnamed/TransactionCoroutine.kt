/*
 * Builds a suspending transaction step: with inTransaction false, the body gets the holder's
 * connection directly; otherwise it runs inside a transactor transaction, with a change-tracker
 * sync before and a refresh after each outermost write.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

fun Database.transactionCoroutine(
    inTransaction: Boolean,
    readOnly: Boolean,
    body: (Any?) -> Any?
): suspend (Transactor) -> Any? = { transactor ->
    if (!inTransaction) {
        body((transactor as ConnectionHolder).connection())
    } else {
        val transactionMode = if (readOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        if (!readOnly && !transactor.inTransaction()) {
            changeTracker().sync()
        }

        val result = transactor.withTransaction(transactionMode) { body(it) }
        // This is checked again after the block, so only the outermost write triggers the refresh,
        // not a nested one.
        if (!readOnly && !transactor.inTransaction()) {
            val tracker = changeTracker()
            // Refresh only while the tracker is still open.
            if (!(tracker.host.closeState.closed as AtomicBoolean).get()) {
                tracker.refresher.refresh(tracker.tableNames, tracker.refreshCallback)
            }
        }
        result
    }
}
