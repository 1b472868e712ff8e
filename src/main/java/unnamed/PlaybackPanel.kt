package unnamed

import android.content.Context

/** What the recorded-file preview screen reads and calls (ScrollingPanel). */
interface PlaybackPanel {
    fun getControlsVisible(): ObservableState<*>
    fun getTimeText(): ObservableState<*>
    fun getWaveform(): SegmentList
    fun isPlaying(): ObservableState<*>
    fun getIsCompleted(): ObservableState<*>
    fun setVisibleBars(newVisibleBars: Int)
    fun onRecordingReady()
    fun onPlaybackStopped()
    fun onPlaybackReset()
    fun togglePlayback()
    fun showControls()
    fun hideControls()
    fun unregisterListeners()
    fun onShareClicked(continueAction: ContinueAction)
    fun onBackPressed()
    fun onScrubEvent(event: ScrubEvent)
    fun onControlsDismissed()
}

fun interface ContinueAction {
    fun invoke()
}

/** The waveform bars the preview shows. */
class SegmentList : ArrayList<Any?>()

/** A drag on the waveform: start, each move's offset in bar widths, end. */
sealed class ScrubEvent
object ScrubStart : ScrubEvent()
data class ScrubDelta(@JvmField val delta: Float) : ScrubEvent()
object ScrubEnd : ScrubEvent()

/** The preview player of a finished recording; its listeners hear each playing or state change. */
class AudioRecordPlayerManager(@JvmField val context: Context) {
    @JvmField val listeners = ArrayList<PlaybackListener>()
    @JvmField var player: PreviewPlayer = createPlayer()

    fun createPlayer(): PreviewPlayer = PreviewPlayer(context).also { created ->
        created.listeners.add { for (listener in ArrayList(listeners)) listener() }
    }

    fun pause() = player.setPlayWhenReady(1, false)

    fun release() = player.release()
}

/** The preview panel follows its player. */
class PlaybackListener(@JvmField val panel: ScrollingPanel) : () -> Unit {
    override fun invoke() {
        panel.updatePlayingState()
        panel.updateTimeText()
    }
}
