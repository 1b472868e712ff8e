/*
 * Keeps a preset selection in step with an instrument store and a set of preset rules. The current
 * preset is derived from the store's active instruments. A store listener recomputes it, and a
 * rules listener rebuilds the list of presets for which isPresetAvailable is true and then selects
 * PRESET_1. The track id comes from the constructor or, failing that, from the player's loaded
 * stems. loadTrack writes the selected preset's instruments back to the store and loads the track,
 * and release detaches both listeners.
 */
package unnamed

/**
 * Helper class responsible to manage instruments presets.
 *
 * The instrument preset is always matching the state of the [InstrumentStore].
 */
internal class InstrumentPresetPresenter(
    /** The id of the displayed track, or `null` to fall back to the track loaded in the player. */
    private val trackId: String?,
    private val analytics: AnalyticsTracker,
    private val instrumentStore: InstrumentStore,
    private val playerManager: StemMixer,
    private val presetRules: NetworkMonitor,
    private val trackRepository: TrackRepository,
) : BaseViewModel(), InstrumentPresetContract {

    private val presets = listOf(
        InstrumentPreset.PRESET_1,
        InstrumentPreset.PRESET_2,
        InstrumentPreset.PRESET_3,
        InstrumentPreset.PRESET_4,
        InstrumentPreset.PRESET_5,
    )

    /**
     * Filled at construction; the !! throws if full access is off and no track id can be resolved,
     * because computeAvailablePresets then returns null.
     */
    private val availablePresets = ObservableList<InstrumentPreset>().apply { addAll(computeAvailablePresets()!!) }

    override val presetState = StateFlowFactory.create(resolveCurrentPreset())

    override fun getAvailablePresetList(): ObservableList<InstrumentPreset> = availablePresets

    private val storeListener: () -> Unit = {
        presetState.value = resolveCurrentPreset()
    }

    /**
     * selectPreset ignores PRESET_1 here if it is already the current preset.
     */
    private val presetObserver: () -> Unit = {
        availablePresets.reset(computeAvailablePresets())
        selectPreset(InstrumentPreset.PRESET_1)
    }

    init {
        // The contains check stops the same listener from being added to the store twice.
        if (!instrumentStore.listeners.contains(storeListener)) {
            instrumentStore.listeners.add(storeListener)
        }
        presetRules.addListener(presetObserver)
    }

    override fun getPresets(): List<InstrumentPreset> = presets

    override fun runAction(action: () -> Unit) {
        action()
    }

    override fun selectPreset(preset: InstrumentPreset) {
        if (presetState.value == preset) {
            return
        }

        // Without a constructor id or loaded stems there is no track to check the rules against,
        // so the selection is dropped.
        val trackId: String = trackId ?: playerManager.stems?.trackId ?: run {
            DebugLog.log("We are unable to resolve the trackId")
            return
        }


        // A preset for which isPresetAvailable returns true is not applied: only an analytics
        // event is sent, and the state keeps its previous value.
        if (presetRules.isPresetAvailable(preset, trackId = trackId)) {
            analytics.track(NavigationEvent.INSTRUMENT_PRESET_SELECTION)
            return
        }

        presetState.value = preset
    }

    override fun loadTrack(onLoadCallback: () -> Unit) {
        // The !! throws when no preset is selected, which happens when the store's instruments
        // matched none.
        val instruments = presetState.value!!.instruments.map { it.toInstrument() }
        val currentInstruments = instrumentStore.activeInstruments
        // The store is compared without OTHER, so preset instruments VOCALS, DRUMS, OTHER become
        // VOCALS, DRUMS.
        val newInstruments = instruments.toMutableList().apply { remove(Instrument.OTHER) }

        if (currentInstruments != newInstruments) {
            currentInstruments.clear()
            // Adding the displayed instruments, except the [Instrument.OTHER] one that must not be updated.
            currentInstruments.addAll(instruments.toMutableList().apply { remove(Instrument.OTHER) })
            // Listeners run only when the store really changed; storeListener among them
            // recomputes presetState from the new instruments.
            instrumentStore.listeners.forEach { it() }
        }

        // With no constructor track id nothing is loaded and only the callback runs; a blank or
        // unknown id returns before the callback.
        trackId?.let { trackId ->
            if (trackId.trim().isEmpty()) {
                DebugLog.log("Cannot load track with empty id")
                return
            }

            val track = trackRepository.tracks().firstOrNull { it.id() == trackId }
            if (track == null){
                DebugLog.log("Cannot find track with id: $trackId")
                return
            }

            playerManager.load(track.toPlayerTrack())
            trackRepository.markTrackAsSeen(track.id())
        }

        onLoadCallback()
    }

    override fun release() {
        instrumentStore.listeners.remove(storeListener)
        presetRules.removeListener(presetObserver)
    }

    /**
     * Resolves the current preset based on the selected instruments.
     * If the current selected instruments do not match any preset, `null` is returned.
     */
    private fun resolveCurrentPreset(): InstrumentPreset? {
        val selectedInstruments = instrumentStore.activeInstruments

        // The first preset in list order whose instruments, minus the last entry, contain every
        // selected instrument wins. An empty selection therefore matches PRESET_1.
        val preset = presets.firstOrNull { preset ->
            val speActivableInstruments = preset.instruments
                .map { it.toInstrument() }
                .toMutableList()
                .apply { removeAt(lastIndex) }
            speActivableInstruments.containsAll(selectedInstruments)
        }

        return if (preset != null) {
            val trackId: String = trackId ?: playerManager.stems?.trackId ?: run {
                DebugLog.log("We are unable to resolve the trackId")
                return null
            }

            // A preset for which isPresetAvailable returns true is reported as PRESET_1 instead.
            if (presetRules.isPresetAvailable(preset, trackId = trackId)) {
                InstrumentPreset.PRESET_1
            } else {
                preset
            }
        } else {
            ErrorLogger.log(selectedInstruments, "Cannot find current preset with selected instrument : ")
            null
        }
    }


    /**
     * Returns an empty list under full access and otherwise the presets passing isPresetAvailable.
     * The return inside run leaves this whole function with null, not just the filter lambda.
     */
    private fun computeAvailablePresets(): List<InstrumentPreset>? {

        // With full access, no presets are listed (none is locked).
        if(presetRules.hasFullAccess()){
            return emptyList()
        }
        else{
            return presets.filter { preset ->
                val trackId: String = trackId ?: playerManager.stems?.trackId ?: run {
                    DebugLog.log("We are unable to resolve the trackId")
                    return null
                }

                presetRules.isPresetAvailable(preset, trackId = trackId)
            }
        }

    }
}

/**
 * The when must cover every ApiInstrument value, so a new value has to be mapped here before this
 * compiles.
 */
private fun ApiInstrument.toInstrument(): Instrument = when (this) {
    ApiInstrument.VOCALS -> Instrument.VOCALS
    ApiInstrument.BASS -> Instrument.BASS
    ApiInstrument.DRUMS -> Instrument.DRUMS
    ApiInstrument.PIANO -> Instrument.PIANO
    ApiInstrument.GUITAR -> Instrument.GUITAR
    ApiInstrument.OTHER -> Instrument.OTHER
}
