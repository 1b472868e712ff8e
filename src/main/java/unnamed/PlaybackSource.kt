package unnamed

/** A media source that is loaded by id and path, started, stopped and released. */
interface PlaybackSource {
    fun load(id: Long, path: String)
    fun onStart()
    fun onStop()
    fun release()
}
