/*
 * A one-shot future finished from another thread by setResult or setFailure. get blocks on a latch
 * of count one until either call happens, then returns the result or throws ExecutionException
 * wrapping the failure.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** The result or failure of a callable run on another thread; get() waits for one of them. */
open class TaskFuture : PendingResult {
    private val done = CountDownLatch(1)
    @Volatile
    private var result: Any? = null
    @Volatile
    private var failure: Exception? = null

    /**
     * The value is written before countDown, so a thread released from await reads it through the
     * volatile field.
     */
    fun setResult(value: Any?) {
        result = value
        done.countDown()
    }

    /**
     * If both setters run, failure wins because outcome checks it first; later calls overwrite the
     * fields but the latch stays at zero.
     */
    fun setFailure(e: Exception) {
        failure = e
        done.countDown()
    }

    /**
     * There is no cancellation: cancel always returns false and isCancelled always false.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = done.count == 0L

    override fun get(): Any? {
        done.await()
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        // Throws TimeoutException when neither setter ran within the timeout; for example,
        // get(100, MILLISECONDS) gives up after about 100 ms.
        if (!done.await(timeout, unit)) throw TimeoutException()
        return outcome()
    }

    private fun outcome(): Any? {
        failure?.let { throw ExecutionException(it) }
        return result
    }
}
