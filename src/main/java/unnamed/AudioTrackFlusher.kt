package unnamed

import java.util.concurrent.ExecutorService

/**
 * Shared state of the audio-track releases (DispatchTask case 5): one executor for all pending
 * releases, shut down and cleared by the last one.
 */
object AudioTrackFlusher {
    @JvmField
    val lock = Any()
    @JvmField
    var pendingCount = 0
    @JvmField
    var executor: ExecutorService? = null
}
