/*
 * Two suspending extensions on DataCollectorOwner: one awaits the first value of the source's
 * data, the other collects that data with a DataCollector built on the owner's reference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object DataCollectorCoroutine {

    suspend fun DataCollectorOwner.awaitFirstValue() = source.data.collectFirst()

    suspend fun DataCollectorOwner.collectIntoReference() {
        source.data.collect(DataCollector(reference))
    }

}
