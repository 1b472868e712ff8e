package unnamed

import android.os.Bundle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A Bundle produced on another thread; await waits for it a bounded time. */
class BundleResult {
    private val latch = CountDownLatch(1)
    @Volatile private var bundle: Bundle? = null

    fun complete(value: Bundle?) {
        bundle = value
        latch.countDown()
    }

    /** The bundle, or null when none came within [timeoutMs]. */
    fun await(timeoutMs: Long): Bundle? = if (latch.await(timeoutMs, TimeUnit.MILLISECONDS)) bundle else null
}
