package unnamed

/** Where a loaded track came from, in the order the track-loaded analytics event maps it. */
enum class TrackSource { DEMO, EXTERNAL_INTENT, FILES, GALLERY, RECORD, SYNC, URL }

/** A mixer callback (kind 1) whose value state follows the loaded track. */
interface MixerValueListener {
    val valueState: ObservableState<Any?>
    fun currentValue(): Any?
}
