package unnamed

/** What the stem player screen reads and drives: playback, stems, loop and display states. */
interface StemPlayerModel {
    fun play()
    fun pause()
    fun stop()
    fun positionSeconds(): StateSource
    fun soloStem(stem: Stem)
    fun muteStem(stem: Stem)
    fun unmuteStem(stem: Stem)
    fun setStemVolume(stem: Stem, volume: Float)
    fun resetStems()
    fun stemVolumes(): StateList
    fun hasStems(): StateSource
    fun statusState(): StateSource
    fun setLooping(enabled: Boolean, onDone: () -> Unit)
    fun isLooping(): StateSource
    fun toggleLoop()
    fun loopStart(): StateSource
    fun loopEnd(): StateSource
    fun export(onDone: () -> Unit)
    fun skipNext()
    fun skipPrevious()
    fun seekTo(position: Float)
    fun isReady(): StateSource
    fun isLoaded(): StateSource
    fun isBuffering(): StateSource
    fun isPlaying(): StateSource
    fun playerState(): MutableStateSource
    fun errorState(): MutableStateSource
    fun dismissError()
    fun retry()
    fun playbackSpeed(): StateSource
    fun pitchShift(): StateSource
    fun isMetronomeOn(): StateSource
    fun getTitle(): StateSource
    fun artist(): StateSource
    fun progress(): StateSource
    fun controlsVisible(): MutableStateSource
    fun isExpanded(): MutableStateSource
    fun showLyrics()
    fun clearSelection()
}
