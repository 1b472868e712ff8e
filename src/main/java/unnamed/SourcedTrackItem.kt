package unnamed

/**
 * A stemified track of the cache storage, with its stem files.
 */
data class SourcedTrackItem(
    val id: String,
    val title: String,
    val caption: String?,
    val thumbnailPath: String?,
    val stems: List<StemsTypeEntry>,
    val startAt: Long,
    val source: SourceType,
) : TrackItem {
    override fun id() = id
    override fun title() = title
    override fun artist() = caption
}
