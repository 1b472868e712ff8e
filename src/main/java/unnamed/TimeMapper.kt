package unnamed

/** Maps a time value onto another time base. */
fun interface TimeMapper {
    fun mapTime(value: Long): Long
}
