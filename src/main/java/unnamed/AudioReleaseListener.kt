package unnamed

/** Told on its handler's thread once an audio track has been flushed and released. */
fun interface AudioReleaseListener {
    fun onReleased()
}
