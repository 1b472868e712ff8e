package unnamed

// Stand-in for the media parser's table of sample timestamps.
class TimestampTable(private val timestamps: LongArray) {
    fun timestampAt(index: Int): Long = timestamps[index]
}
