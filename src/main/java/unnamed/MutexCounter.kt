package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * runLocked serializes blocks on one Mutex. Count reads and increments use the atomic without
 * taking it.
 */
class MutexCounter(s: String) : Counter {
    private val mutex = Mutex()
    private val counter = WriterContext(5)
    private val dispatcher = ContextWrapper(1, ContextElement(2, null, 2))

    override suspend fun getCount(): Int = counter.atomic.get()

    /**
     * Kotlin's Mutex is not reentrant, so calling runLocked from inside block suspends forever.
     */
    override suspend fun runLocked(block: suspend () -> Unit) = mutex.withLock {
        block()
    }

    override suspend fun incrementAndGet(): Int = counter.atomic.incrementAndGet()

    // Runs the block whether or not the lock was free; unlocks only if it was taken here
    override suspend fun tryRunLocked(function: suspend (Boolean) -> Unit) {
        val locked = mutex.tryLock()
        try {
            function(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }

    override fun getContext() = dispatcher
}
