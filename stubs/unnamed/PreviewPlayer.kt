// Stand-in for the media player library (renamed internals) as the recorded-file preview drives it:
// the playlist and timeline bookkeeping that ScrollingPanel does by hand, with the sound played by
// android.media.MediaPlayer. Message 17 installs the playlist, 29 prepares, 1 plays or pauses.
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Random

class PreviewPeriodId(@JvmField val periodUid: Any?)

/** The player's state: 1 idle, 2 buffering, 3 ready, 4 ended. */
data class PlaybackSnapshot(
    @JvmField val timeline: SourceTimeline,
    @JvmField val periodId: PreviewPeriodId,
    @JvmField val playbackState: Int,
    @JvmField val error: Exception?,
    @JvmField val positionMs: Long,
) {
    fun copyWithError(e: Exception?): PlaybackSnapshot = copy(error = e)
}

class SourceSnapshot(@JvmField val uid: Any, @JvmField val source: PlayableSource)

class PreviewSourceHolder(@JvmField val source: PlayableSource, @JvmField val useLazyPreparation: Boolean) {
    @JvmField val uid = Any()
}

class SourceTimeline(@JvmField val snapshots: List<SourceSnapshot>, @JvmField val order: RandomShuffleOrder) {
    @JvmField val windowCount = snapshots.size

    fun isEmpty(): Boolean = snapshots.isEmpty()

    fun getFirstWindowIndex(shuffle: Boolean): Int = when {
        isEmpty() -> -1
        shuffle -> order.indices[0]
        else -> 0
    }
}

/** A shuffled order of the playlist's indexes. */
class RandomShuffleOrder @JvmOverloads constructor(@JvmField val random: Random, @JvmField val indices: IntArray = IntArray(0)) {
    fun withLength(length: Int): RandomShuffleOrder {
        val shuffled = IntArray(length) { it }
        for (i in length - 1 downTo 1) {
            val j = random.nextInt(i + 1)
            val t = shuffled[i]; shuffled[i] = shuffled[j]; shuffled[j] = t
        }
        return RandomShuffleOrder(Random(random.nextLong()), shuffled)
    }
}

class PlaylistUpdate(
    @JvmField val holders: List<PreviewSourceHolder>,
    @JvmField val order: RandomShuffleOrder,
    @JvmField val firstWindow: Int,
    @JvmField val startUs: Long,
)

class IllegalSeekException : IllegalStateException("Illegal seek position")

class DataSourceFactory
class ExtractorsFactory
class ExtractorSettings(@JvmField val flags: Int)
class ClipSettings(@JvmField val dataSourceFactory: DataSourceFactory)
class LiveSettings(@JvmField val extractorsFactory: ExtractorsFactory)

class RequestSettings private constructor() {
    companion object {
        @JvmField val EMPTY = RequestSettings()
    }
}

class MediaMetadataInfo private constructor() {
    companion object {
        @JvmField val EMPTY = MediaMetadataInfo()
    }
}

class ArrayBackedList(private val items: Array<Any?>) {
    @JvmField val count = items.size

    fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField val EMPTY = ArrayBackedList(arrayOf())
    }
}

object ListSupport {
    @JvmStatic
    fun of(vararg items: Any?): ArrayBackedList = ArrayBackedList(arrayOf(*items))
}

object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

class MediaItemSpec(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drm: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val subtitles: ArrayBackedList,
    @JvmField val imageDurationMs: Long,
)

class MediaSourceSpec(
    @JvmField val mediaId: String,
    @JvmField val clipping: ClipSettings,
    @JvmField val item: MediaItemSpec?,
    @JvmField val live: LiveSettings,
    @JvmField val metadata: MediaMetadataInfo,
    @JvmField val request: RequestSettings,
)

class PlayableSource(@JvmField val spec: MediaSourceSpec)

class MediaSourceFactory {
    fun createMediaSource(spec: MediaSourceSpec): PlayableSource = PlayableSource(spec)
}

/** The playback side: runs the player's messages on its looper. */
class PlaybackLoop(private val player: PreviewPlayer, looper: Looper) {
    @JvmField val handler = Handler(looper) { message ->
        when (message.what) {
            17 -> player.install(message.obj as PlaylistUpdate)
            29 -> player.prepareSound()
            1 -> player.applyPlayWhenReady()
        }
        true
    }
}

class PreviewPlayer(@JvmField val context: Context, looper: Looper = Looper.getMainLooper()) {
    private val looper = looper
    @JvmField var released = false
    @JvmField var pendingOperationAcks = 0
    @JvmField val sourceSnapshots = ArrayList<SourceSnapshot>()
    @JvmField val useLazyPreparation = true
    @JvmField var shuffleOrder = RandomShuffleOrder(Random())
    @JvmField val mediaSourceFactory = MediaSourceFactory()
    @JvmField var playbackInfo = PlaybackSnapshot(SourceTimeline(emptyList(), shuffleOrder), PreviewPeriodId(Any()), 1, null, 0L)
    @JvmField val internalPlayer = PlaybackLoop(this, looper)
    @JvmField var playWhenReady = false
    /** Told of each playing or state change. */
    @JvmField val listeners = ArrayList<() -> Unit>()
    private var mediaPlayer: MediaPlayer? = null
    private var uri: Uri? = null

    fun ensureInitialized() {
        if (Looper.myLooper() != looper) Log.w("PreviewPlayer", "Player is accessed on the wrong thread")
    }

    /** The playback position in ms. */
    fun getDurationMillis(): Long = mediaPlayer?.currentPosition?.toLong() ?: playbackInfo.positionMs

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    /**
     * Always gives the first window of a non-empty timeline, or 0 when it is empty, and ignores
     * info.periodId; ExoPlayer instead looks up the window that holds the current period.
     */
    fun getCurrentWindowIndex(info: PlaybackSnapshot): Int = if (info.timeline.isEmpty()) 0 else maxOf(info.timeline.getFirstWindowIndex(false), 0)

    /**
     * An unset position (C_TIME_UNSET) becomes 0 in this stub, where ExoPlayer takes the window's
     * default start position.
     */
    fun resolvePeriodPosition(timeline: SourceTimeline, windowIndex: Int, positionMs: Long): Pair<Any?, Long>? =
        if (timeline.isEmpty() || windowIndex < 0) null
        else Pair(timeline.snapshots[windowIndex].uid, if (positionMs == C_TIME_UNSET) 0L else positionMs)

    fun maskTimelineAndPosition(info: PlaybackSnapshot, timeline: SourceTimeline, position: Pair<Any?, Long>?): PlaybackSnapshot =
        info.copy(timeline = timeline, periodId = PreviewPeriodId(position?.first), positionMs = position?.second ?: 0L)

    fun getCurrentPositionUs(info: PlaybackSnapshot): Long = info.positionMs * 1000L

    /**
     * Only stores info and tells the listeners. The change reason, discontinuity flag, reason,
     * position and window index are all ignored, whereas ExoPlayer uses them to report timeline
     * changes and position discontinuities.
     */
    fun updatePlaybackInfo(info: PlaybackSnapshot, changeReason: Int, discontinuity: Boolean, reason: Int, positionUs: Long, windowIndex: Int) {
        playbackInfo = info
        notifyListeners()
    }

    /**
     * reason is ignored in this stub, unlike ExoPlayer, which passes it to its listeners'
     * play-when-ready events.
     */
    fun setPlayWhenReady(reason: Int, play: Boolean) {
        playWhenReady = play
        internalPlayer.handler.obtainMessage(1).sendToTarget()
    }

    fun seekTo(positionMs: Long) {
        mediaPlayer?.seekTo(positionMs.toInt())
        playbackInfo = playbackInfo.copy(positionMs = positionMs)
        notifyListeners()
    }

    fun release() {
        released = true
        internalPlayer.handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    internal fun install(update: PlaylistUpdate) {
        pendingOperationAcks--
        uri = update.holders.firstOrNull()?.source?.spec?.item?.uri
        mediaPlayer?.release()
        mediaPlayer = null
    }

    internal fun prepareSound() {
        pendingOperationAcks--
        val target = uri ?: return
        val player = MediaPlayer()
        try {
            player.setDataSource(context, target)
            player.setOnCompletionListener {
                playWhenReady = false
                playbackInfo = playbackInfo.copy(playbackState = 4)
                notifyListeners()
            }
            player.prepare()
        } catch (e: Exception) {
            player.release()
            playbackInfo = playbackInfo.copy(playbackState = 1, error = e)
            notifyListeners()
            return
        }
        mediaPlayer = player
        playbackInfo = playbackInfo.copy(playbackState = 3)
        applyPlayWhenReady()
    }

    internal fun applyPlayWhenReady() {
        val player = mediaPlayer ?: return
        if (playWhenReady && !player.isPlaying) player.start()
        if (!playWhenReady && player.isPlaying) player.pause()
        notifyListeners()
    }

    private fun notifyListeners() {
        for (listener in ArrayList(listeners)) listener()
    }

    companion object {
        const val C_TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun maskPlaybackState(info: PlaybackSnapshot, state: Int): PlaybackSnapshot = info.copy(playbackState = state)
    }
}
