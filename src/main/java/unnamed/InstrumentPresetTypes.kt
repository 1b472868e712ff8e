package unnamed

/** The instruments as the presets' player store holds them. */
typealias Instrument = StemsType

/**
 * The instrument presets: the instruments each keeps playing; OTHER comes last in each (it is
 * never stored among the active instruments).
 */
enum class InstrumentPreset(@JvmField val instruments: List<ApiInstrument>) {
    PRESET_1(listOf(ApiInstrument.VOCALS, ApiInstrument.BASS, ApiInstrument.DRUMS, ApiInstrument.PIANO, ApiInstrument.GUITAR, ApiInstrument.OTHER)),
    PRESET_2(listOf(ApiInstrument.BASS, ApiInstrument.DRUMS, ApiInstrument.PIANO, ApiInstrument.GUITAR, ApiInstrument.OTHER)),
    PRESET_3(listOf(ApiInstrument.VOCALS, ApiInstrument.BASS, ApiInstrument.PIANO, ApiInstrument.GUITAR, ApiInstrument.OTHER)),
    PRESET_4(listOf(ApiInstrument.VOCALS, ApiInstrument.DRUMS, ApiInstrument.PIANO, ApiInstrument.GUITAR, ApiInstrument.OTHER)),
    PRESET_5(listOf(ApiInstrument.VOCALS, ApiInstrument.OTHER)),
}

/** What the instrument preset screen reads and calls (InstrumentPresetPresenter). */
interface InstrumentPresetContract {
    val presetState: ObservableState<InstrumentPreset?>
    fun getAvailablePresetList(): ObservableList<InstrumentPreset>
    fun getPresets(): List<InstrumentPreset>
    fun runAction(action: () -> Unit)
    fun selectPreset(preset: InstrumentPreset)
    fun loadTrack(onLoadCallback: () -> Unit)
    fun release()
}

/** The list's items replaced by [items] (none when null). */
fun <T> ObservableList<T>.reset(items: List<T>?) {
    clear()
    if (items != null) addAll(items)
}

/** A preset other than the first is locked for a user without full access to the track. */
fun NetworkMonitor.isPresetAvailable(preset: InstrumentPreset, trackId: String): Boolean =
    preset != InstrumentPreset.PRESET_1 && !isTrackUnlocked(trackId)

val PlayerTrack.trackId: String get() = stemifiedTrackId

/** The library track as the player loads it: its id and stem files. */
fun TrackItem.toPlayerTrack(): PlayerTrack = PlayerTrack(
    id(),
    when (this) {
        is SourcedTrackItem -> stems
        is DemoTrackItem -> stems
        else -> emptyList()
    },
)
