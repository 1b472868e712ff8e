package unnamed

// Stand-in for the media extractor's seek map.
class SeekInfo(@JvmField val durationUs: Long)
