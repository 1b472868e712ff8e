package unnamed

/** A track's cover, as a URL or as embedded artwork bytes. */
interface TrackDetails {
    fun coverUrl(): String?

    fun artwork(): ByteArray?
}
