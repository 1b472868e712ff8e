package unnamed

import java.util.concurrent.atomic.AtomicMarkableReference

// Stand-in for the crash reporter's user-id write (kind 6), run on its serial worker: a marked
// (changed) user id is written out and the mark cleared.
class UserIdWriteTask(private val kind: Int, private val metadata: CrashReportHost.Metadata) : Runnable {
    override fun run() {
        val reference = metadata.userId as AtomicMarkableReference<String?>
        synchronized(reference) {
            if (!reference.isMarked) return
            metadata.writtenUserId = reference.reference
            reference.set(reference.reference, false)
        }
    }
}
