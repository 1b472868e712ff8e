package unnamed

/** A library track (stemified or demo), as the player screens read it. */
interface TrackItem {
    fun id(): String
    fun title(): String
    fun artist(): String?
    fun subtitle(): String? = artist()
    fun trackId(): String = id()
}
