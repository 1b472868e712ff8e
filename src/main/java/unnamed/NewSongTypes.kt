package unnamed

/** Which tip the new-song screen shows. */
enum class TipType { LIBRARY, INFO }

/** What the new-song screen reads and calls (NewSongViewModel). */
interface NewSongCallbacks {
    fun getTipType(): ObservableState<TipType>
    fun getShowTip(): ObservableState<Boolean>
    fun getDismissible(): ObservableState<Boolean>
    fun onCtaClicked(onContinue: () -> Unit, onTipNeeded: () -> Unit)
    fun onShowInfo()
    fun onShowLibrary()
    fun onBackPressed(onBack: () -> Unit)
    fun unregisterListeners()
}

enum class FeatureFlagState { ON, OFF }

/** A named feature flag and its state. */
class FeatureFlag(@JvmField val name: String, @JvmField var state: FeatureFlagState)

/** The feature flags by name (empty until some are set). */
class FeatureFlagStore {
    private val flags = LinkedHashMap<String, FeatureFlag>()

    @Synchronized fun keys(): List<String> = flags.keys.toList()

    @Synchronized fun get(name: String): FeatureFlag = flags.getOrPut(name) { FeatureFlag(name, FeatureFlagState.OFF) }

    @Synchronized fun set(name: String, state: FeatureFlagState) {
        get(name).state = state
    }
}
