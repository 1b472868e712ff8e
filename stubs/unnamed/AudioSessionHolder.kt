// Stand-in for the media player library's internals (player-side timeline and playback-info
// bookkeeping): only the members TaskRunnable kind 26 uses.
package unnamed

/** One period of a timeline: its uid and its offset in its window. */
class TimelinePeriod(@JvmField var uid: Any? = null, @JvmField var positionInWindowUs: Long = 0L)

/** The periods a media source exposes. */
open class MediaTimeline(@JvmField val periods: List<TimelinePeriod> = emptyList()) {
    open fun isEmpty(): Boolean = periods.isEmpty()

    /** Copies the period with [uid] into [out] and returns it. */
    fun getPeriodByUid(uid: Any?, out: TimelinePeriod): TimelinePeriod {
        val found = periods.first { it.uid == uid }
        out.uid = found.uid
        out.positionInWindowUs = found.positionInWindowUs
        return out
    }
}

/** The player's timeline: the child timelines of its media sources, in order. */
class ConcatenatedTimeline(@JvmField val timelines: Array<MediaTimeline>) : MediaTimeline(timelines.flatMap { it.periods })

/** A media source of the playlist and its latest timeline. */
class MediaSourceEntry(@JvmField var timeline: MediaTimeline = MediaTimeline())

/** The player state published to the application thread. */
class PlaybackState(
    @JvmField val timeline: MediaTimeline,
    @JvmField val periodId: PeriodId,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityStartPositionUs: Long,
)

/** An update from the playback thread: its state, the operations it acknowledges, and a discontinuity. */
class PlaybackUpdate(
    @JvmField val playbackInfo: PlaybackState,
    @JvmField val operationAcks: Int,
    @JvmField val positionDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)

/** The application-thread side of the player; TaskRunnable kind 26 applies PlaybackUpdates to it. */
class AudioSessionHolder(
    @JvmField var playbackState: PlaybackState,
    @JvmField val context: android.content.Context,
    @JvmField val sessionIdState: SessionIdState,
    @JvmField val internalPlayer: InternalPlayer,
) {
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var maskingWindowIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val mediaSources = ArrayList<MediaSourceEntry>()
    @JvmField val period = TimelinePeriod()
    @JvmField var lastDiscontinuityReason = -1
    @JvmField var lastDiscontinuityPositionUs = 0L
    @JvmField var lastWindowIndex = -1

    fun currentWindowIndex(): Int = if (maskingWindowIndex >= 0) maskingWindowIndex else 0

    fun updatePlaybackInfo(state: PlaybackState, changeReason: Int, positionDiscontinuity: Boolean,
                           discontinuityReason: Int, discontinuityPositionUs: Long, windowIndex: Int) {
        playbackState = state
        if (positionDiscontinuity) {
            lastDiscontinuityReason = discontinuityReason
            lastDiscontinuityPositionUs = discontinuityPositionUs
            lastWindowIndex = windowIndex
        }
    }
}

/** A Handler with the post the player uses. */
class HandlerWrapper(@JvmField val handler: android.os.Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)

    companion object {
        private val pool = ArrayList<SystemMessage>()

        /** A message holder from a small pool; recycle() gives it back. */
        @JvmStatic
        fun obtainSystemMessage(): SystemMessage = synchronized(pool) { if (pool.isEmpty()) SystemMessage() else pool.removeAt(pool.size - 1) }

        internal fun release(message: SystemMessage) = synchronized(pool) { if (pool.size < 50) pool.add(message) }
    }
}

class SystemMessage {
    @JvmField var message: android.os.Message? = null

    fun recycle() {
        message = null
        HandlerWrapper.release(this)
    }
}

/** A value with one copy per thread: the reader's and the writer's (audio session id, kind 7). */
class SessionIdState(@JvmField val readerHandler: HandlerWrapper, @JvmField val writerHandler: HandlerWrapper, initial: Any?) {
    @JvmField @Volatile var readerValue: Any? = initial
    @JvmField @Volatile var writerValue: Any? = initial
}

/** Kind 0: sets the reader's copy of [state] to [value]. */
class StateUpdateRunnable(@JvmField val state: SessionIdState, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        state.readerValue = value
    }
}

/** The playback thread of the player; message 40 sets its audio session id. */
class InternalPlayer(@JvmField val playbackHandler: HandlerWrapper)

/** Player events sent to the analytics listeners. */
class AnalyticsCollector {
    @JvmField val sent = ArrayList<Pair<Int, Any?>>()
    fun currentEventTime(): Long = android.os.SystemClock.elapsedRealtime()
    fun sendEvent(eventTime: Long, eventId: Int, event: Any?) {
        synchronized(sent) { sent.add(Pair(eventId, event)) }
    }
}

/** The player as seen by MultiTaskRunnable kind 8. */
class ChatHost(@JvmField val analyticsCollector: AnalyticsCollector)

/** Receives player messages. */
fun interface MessageTarget {
    fun handleMessage(type: Int, payload: Any?)
}

class PlaybackError(message: String?, cause: Throwable?) : Exception(message, cause)

/** A message to deliver to [messageTarget] on another thread (kind 9). */
class PlayerMessage(@JvmField val messageTarget: MessageTarget, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField @Volatile var processed = false

    @Synchronized
    fun markAsProcessed(delivered: Boolean) {
        processed = true
        (this as Object).notifyAll()
    }
}

fun interface UpdateListener {
    fun onUpdate()
}

class PlayerUpdateController(@JvmField val listener: UpdateListener) {
    @JvmField @Volatile var updatePending = false
}

/** Kind 26 tells the controller's listener of a pending update. */
class PlaybackHolder(@JvmField val controller: PlayerUpdateController)

/** Gives the current network type (the C.NETWORK_TYPE_* numbering: 0 unknown, 1 offline, 8 other). */
fun interface NetworkTypeSource {
    fun networkType(): Int
}

/** Keeps a weighted set of samples for a percentile estimate. */
class SlidingPercentile {
    @JvmField val samples = ArrayList<Any?>()
    @JvmField var currentSortOrder = -1
    @JvmField var nextSampleIndex = 0
    @JvmField var totalWeight = 0
}

/** Estimates the bandwidth; its estimate restarts when the network type changes (kind 23). */
class BandwidthMeter(@JvmField val context: android.content.Context?, @JvmField val resetOnNetworkTypeChange: Boolean) {
    @JvmField var networkType = 0
    @JvmField var countryCode: String? = null
    @JvmField var bitrateEstimate = 0L
    @JvmField var streamCount = 0
    @JvmField var sampleStartTimeMs = 0L
    @JvmField var sampleBytesTransferred = 0L
    @JvmField var totalBytesTransferred = 0L
    @JvmField var totalElapsedTimeMs = 0L
    @JvmField val slidingPercentile = SlidingPercentile()
    @JvmField var lastReportedBitrate = 0L

    /** The starting estimate for a network type, in bits per second: one default for every type here. */
    fun initialBitrateEstimate(networkType: Int): Long = 1_000_000L

    fun notifyBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
        lastReportedBitrate = bitrate
    }
}

class AudioFocusHolder(@JvmField val meter: BandwidthMeter)

/** Runs kind 23 for the meter's holder while it is still referenced. */
class WeakLogTask(@JvmField val weakRef: java.lang.ref.WeakReference<AudioFocusHolder>, @JvmField val stateMachine: NetworkTypeSource)
