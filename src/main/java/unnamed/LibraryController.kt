package unnamed

/**
 * The library's now-playing row: follows the mixer (mixer callback kind 3) and, while the engine
 * plays, refreshes its position every 60 ms (TaskRunnable2 kind 19).
 */
class LibraryController(@JvmField val mixer: StemMixer, @JvmField val handler: HandlerHolder) {
    @JvmField val position: ObservableState<Float> = StateFlowFactory.mutableStateOf(0f)
    @JvmField val playing: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(false)
    private val ticker = TaskRunnable2(19, this)

    init {
        mixer.callbacks.add(ActionCallback(3, this))
    }

    fun onTrackLoaded() = refresh()

    fun onPlaybackChanged() {
        handler.handler.removeCallbacks(ticker)
        refresh()
        if (playing.value) handler.handler.postDelayed(ticker, 60L)
    }

    fun refresh() {
        val engine = mixer.playerHolder.engine
        playing.value = mixer.playerHolder.playerLoaded && engine.isPlaying()
        position.value = if (mixer.playerHolder.playerLoaded) engine.getPosition() else 0f
    }
}
