/*
 * Declares what a player or mixer screen depends on. Getters return ObservableState values for
 * playback flags, speed, times, progress, title and subtitle. The screen calls action methods,
 * none of which return a value, to play, skip, seek, reset, open dialogs and close. Stem volumes
 * come back together as one StateList.
 */
package unnamed

/** What the player / mixer screen reads and calls. */
interface EncoderFactory {
    fun speedState(): ObservableState<Int>
    fun isPlaying(): ObservableState<Boolean>
    fun soloState(): ObservableState<Boolean>
    fun loadedState(): ObservableState<Boolean>
    fun mutedState(): ObservableState<Boolean>
    fun hasVolumeState(): ObservableState<Boolean>
    fun loadersIdleState(): ObservableState<Boolean>
    fun hasChangesState(): ObservableState<Boolean>
    fun closeRequestedState(): ObservableState<Boolean>
    fun elapsedTimeState(): ObservableState<Float>
    fun remainingTimeState(): ObservableState<Float>
    fun getTitle(): ObservableState<String>
    fun subtitleState(): ObservableState<String>
    fun elapsedTimeMsState(): ObservableState<Int>
    fun progressState(): ObservableState<Float>
    fun confirmAction(function: () -> Unit)
    fun showEmptyHandlerDialog()
    fun togglePlayback()
    fun skipForward()
    fun resetMix()
    fun skipBackward()
    fun onSeek(value: Float)
    fun showViewFactoryDialog()
    fun showSessionDialog()
    fun showAnalyticsDialog()
    fun onSeekFinished()
    fun requestClose()
    fun dismissClose()
    /**
     * Each per-stem call names its stem by ApiInstrument; the range of a Float volume is left to
     * the implementer.
     */
    fun setStemVolume(stem: ApiInstrument, volume: Float)
    fun showStemDialog(stem: ApiInstrument)
    fun toggleMute(stem: ApiInstrument)
    fun toggleSolo(stem: ApiInstrument)
    fun onClose(confirmed: Boolean, function: () -> Unit)
    fun stemVolumeList(): StateList
}
