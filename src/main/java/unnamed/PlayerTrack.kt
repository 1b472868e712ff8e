package unnamed

/**
 * Data structure for a player track.
 */
public data class PlayerTrack(
    val stemifiedTrackId: String,
    val stems: List<Any?>
)
