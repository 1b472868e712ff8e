package unnamed

/**
 * Persists one track of the cache storage on its executor: kind 0 updates the stored row, kind 1
 * inserts it.
 */
internal class DownloadTask(
    val storage: StemifiedTrackCacheStorage,
    val track: SourcedTrackItem,
    val kind: Int,
) : Runnable {
    override fun run() {
        val record = StemifiedTrackCacheStorage.toSourceRecord(track) ?: return
        if (kind == 0) storage.trackDao.update(record) else storage.trackDao.insert(record)
    }
}
