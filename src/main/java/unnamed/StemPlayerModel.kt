/*
 * Callers read each value through a returned state holder and change it only through the command
 * methods. Two of the commands, setLooping and export, take an onDone callback.
 */
package unnamed

/** What the stem player screen reads and drives: playback, stems, loop and display states. */
interface StemPlayerModel {
    fun play()
    fun pause()
    fun stop()
    fun positionSeconds(): Text<*>
    fun soloStem(stem: ApiInstrument)
    /**
     * Muting and unmuting are separate calls, not a toggle, and each takes the instrument.
     */
    fun muteStem(stem: ApiInstrument)
    fun unmuteStem(stem: ApiInstrument)
    fun setStemVolume(stem: ApiInstrument, volume: Float)
    fun resetStems()
    fun stemVolumes(): StateList
    fun hasStems(): Text<*>
    fun statusState(): Text<*>
    fun setLooping(enabled: Boolean, onDone: () -> Unit)
    fun isLooping(): Text<*>
    /**
     * Flips looping without a callback. setLooping sets the flag explicitly and takes onDone.
     */
    fun toggleLoop()
    fun loopStart(): Text<*>
    fun loopEnd(): Text<*>
    fun export(onDone: () -> Unit)
    fun skipNext()
    fun skipPrevious()
    fun seekTo(position: Float)
    fun isReady(): Text<*>
    fun isLoaded(): Text<*>
    fun isBuffering(): Text<*>
    fun isPlaying(): Text<*>
    fun playerState(): ObservableState<*>
    fun errorState(): ObservableState<*>
    fun dismissError()
    fun retry()
    fun playbackSpeed(): Text<*>
    fun pitchShift(): Text<*>
    fun isMetronomeOn(): Text<*>
    fun getTitle(): Text<*>
    fun artist(): Text<*>
    fun progress(): Text<*>
    fun controlsVisible(): ObservableState<*>
    fun isExpanded(): ObservableState<*>
    fun showLyrics()
    fun clearSelection()
}
