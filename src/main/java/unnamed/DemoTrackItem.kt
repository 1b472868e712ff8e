package unnamed

/**
 * A demo track as the library lists it: the embedded track or a genre demo, with its stem files.
 */
data class DemoTrackItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val thumbnail: String,
    @JvmField val stems: List<StemsTypeEntry>,
) : TrackItem {
    override fun id() = id
    override fun title() = title
    override fun artist() = artist
}
