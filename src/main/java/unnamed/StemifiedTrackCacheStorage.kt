/*
 * Keeps an in-memory list of cached tracks and maps each track id to a directory of audio files
 * and a thumbnail under the base cache directory. Changes require the INITIALIZED state and update
 * the list right away. They queue a task on one named executor, then notify the pending entries
 * and listeners through runPendingActions. The companion converts tracks to stored records and
 * deletes directory trees.
 */
package unnamed

import com.ralvalor.stems.local_storage.StemzRoomDatabase
import java.io.File

/**
 * This class is used to manage the persisted cache on the device.
 * You can update or delete tracks of this cache storage.
 *
 * The data persisted into the [baseCacheDirectory] is in the following format:
 * |- stemified_tracks (Directory)
 * |--|- trackId1 (Directory)
 * |--|--|- <stems type>.opus (File, one per stems type)
 * |--|--|- thumbnail.png (File)
 * |--|- trackId2 (Directory)
 * ...
 *
 */
@Suppress("TooManyFunctions")
class StemifiedTrackCacheStorage(
    val appContainer: CrashReporter,
    appLifecycle: AppLifecycle,
    val baseCacheDirectory: File,
    val database: StemzRoomDatabase,
    executorProvider: UserStore,
    @JvmField val eventSink: HandlerHolder,
) {

    @JvmField val trackDao: StemifiedTrackDao = database.stemifiedTrackDao()

    /**
     * Starts as IDLE; updateTrack and deleteTrack throw unless the state is INITIALIZED.
     */
    @JvmField var state: DownloadState = DownloadState.IDLE
    /**
     * An in-memory copy of the tracks, edited on the calling thread while the task for the same
     * change goes to the executor.
     */
    @JvmField val tracks = ArrayList<SourcedTrackItem>()
    /**
     * Entries are dispatched by caseId in runPendingActions. Cases 0 and 1 refresh a view model's
     * thumbnail path and timestamp; any other case notifies a repository's listeners.
     */
    @JvmField val pendingActions = ArrayList<StemsTaskEntry>()
    /** Told after the pending entries on each change (HomeLibraryMoreViewModel's local tracks listener). */
    @JvmField val listeners = ArrayList<() -> Unit>()

    @JvmField val executor: LinkedNode = LinkedNode("stemified-track-cache-storage", 9)

    init {
        // Registers this storage with the app lifecycle at construction.
        appLifecycle.register(TaggedValue(2, this))
    }

    fun updateTrack(id: String, title: String, caption: String?, startAt: Long?) {
        if (state != DownloadState.INITIALIZED) this.throwNotInitialized()

        // Locates the track by id; an unknown id ends in error below with an
        // IllegalStateException.
        val previousTrack = tracks.firstOrNull { it.id == id }
        if (previousTrack != null) {
            val index = tracks.indexOf(previousTrack)
            val previousItem = tracks[index]
            // A null startAt keeps the previous start time instead of clearing it.
            val track =
                if (startAt != null) previousItem.copy(title = title, caption = caption, startAt = startAt)
                else previousItem.copy(
                    title = title,
                    caption = caption,
                )

            // Copy equality turns an unchanged title, caption and startAt into a no-op, so nothing
            // is queued and nobody is notified.
            if (track == previousItem) return

            // The task is queued before the list is changed, and both use the new copy.
            executor.enqueue(DownloadTask(this, track, 0))

            tracks[index] = track
            this.runPendingActions()
        } else {
            error("Trying to update a Track that not exist, idTrack='$id'")
        }
    }

    fun deleteTrack(trackId: String) {
        if (state != DownloadState.INITIALIZED) this.throwNotInitialized()

        val track = tracks.firstOrNull { it.id == trackId }
        if (track != null) {
            val task = DispatchTask(28, this, track, trackId)
            executor.enqueue(task)

            // The list drops the track at once, without waiting for the queued task.
            tracks.remove(track)
            this.runPendingActions()
        } else {
            error("Trying to delete a Track that not exist, idTrack='$trackId'")
        }
    }

    fun runPendingActions() {
        // Each entry is handled in the order it was added.
        for (entry in this.pendingActions) {
            when (entry.caseId) {
                0 -> {
                    val viewModel = entry.firstArg as HomeLibraryMoreViewModel
                    val store = viewModel.trackStore
                    // Clears the downloading flag, then sets the thumbnail path only if the file
                    // exists for the session's current track; otherwise it sets null.
                    viewModel.isDownloading.value = false
                    val pathState = viewModel.localFilePath
                    val session = viewModel.userSession
                    val track = session.dataModel
                    var file1: File?
                    if (track != null) {
                        val s = store.getThumbnailPath(track.trackId)
                        file1 = File(s)
                        if (!file1.exists()) {
                            file1 = null
                        }
                    } else {
                        file1 = null
                    }
                    pathState.value = file1?.path
                    val modifiedState = viewModel.lastModified
                    val currentTrack = session.dataModel
                    // The thumbnail path is resolved a second time for the timestamp; a missing
                    // file or no current track gives 0.
                    var file: File? = null
                    if (currentTrack != null) {
                        val s = store.getThumbnailPath(currentTrack.trackId)
                        val file2 = File(s)
                        if (file2.exists()) {
                            file = file2
                        }
                    }
                    var l: Long = 0
                    if (file != null) {
                        l = file.lastModified()
                    }
                    modifiedState.setLongValue(l)
                }
                1 -> {
                    val viewModel = entry.firstArg as ProjectRowViewModel
                    val pathState = viewModel.filePathState
                    val store = viewModel.fileStore
                    val row = viewModel.row
                    // Does the same refresh as case 0 but keys it by the row id, with no
                    // current-track check.
                    val s = store.getThumbnailPath(row.id)
                    var file1: File? = File(s)
                    if (!file1!!.exists()) {
                        file1 = null
                    }
                    pathState.value = file1?.path
                    val modifiedState = viewModel.lastModifiedState
                    val s1 = store.getThumbnailPath(row.id)
                    var file: File? = null
                    val file2 = File(s1)
                    if (file2.exists()) {
                        file = file2
                    }
                    var l: Long = 0
                    if (file != null) {
                        l = file.lastModified()
                    }
                    modifiedState.setLongValue(l)
                }
                else -> {
                    val repository = entry.firstArg as TrackRepository
                    val iterator = repository.listeners.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as ChangeListener).onChanged()
                    }
                }
            }
        }

        // Listeners are copied first so that a listener may add or remove listeners while the loop
        // runs.
        for (listener in ArrayList(listeners)) listener()
    }

    fun throwNotInitialized(): Nothing = error(
        "The StemifiedTrackCacheStorageManager state isn't INITIALIZED yet, " +
            "current state is: $state",
    )

    /**
     * For example, with base /data/cache and id abc, the result is
     * /data/cache/stemified_tracks/abc.
     */
    fun getTrackDirectory(trackId: String) =
        "${baseCacheDirectory.absolutePath}/${CACHE_DIRECTORY_ROOT_NAME}/${trackId}"

    //
    // AudioFiles
    //

    fun getRequiredAudioFiles(namingTrackId: String): List<StemsTypeEntry> {
        val requiredAudioFiles = ArrayList<StemsTypeEntry>()
        // Every stems type must have a regular file, and the first missing one throws, so a
        // partial set is never returned.
        for (stemsType in StemsType.entries) {
            val audioFilePath =
                this.getAudioFilePath(trackId = namingTrackId, stemsType = stemsType)
            val audioFile = File(audioFilePath)
            if (!audioFile.exists() || !audioFile.isFile) {
                error("Cannot find all required audioFile into the cache storage : '$audioFilePath'")
            }

            requiredAudioFiles.add(StemsTypeEntry(audioFilePath, stemsType))
        }

        return requiredAudioFiles.toList()
    }

    fun getAudioFilePath(trackId: String, stemsType: StemsType) =
        "${this.getTrackDirectory(trackId = trackId)}/${stemsType.fileName}.opus"

    //
    // Thumbnails
    //

    fun getThumbnailPath(trackId: String) = "${this.getTrackDirectory(trackId)}/thumbnail.png"

    fun toTrack(track: CachedTrack): SourcedTrackItem {
        val id = track.id
        val title = track.title
        val caption = track.caption
        // The thumbnail is optional: the path is kept only when it names an existing regular file;
        // otherwise it is null.
        val thumbnailPath = this.getThumbnailPath(trackId = track.id).takeIf { path ->
            File(path).let { it.exists() && it.isFile }
        }
        // Throws if any audio file is missing, so a track without all stems cannot be converted.
        val audioFiles = this.getRequiredAudioFiles(namingTrackId = track.id)
        val startAt = track.startAt
        // Unknown source strings fall back to SYNC instead of failing.
        val source = when (track.source) {
            "SYNC" -> SourceType.SYNC
            "RECORD" -> SourceType.RECORD
            "FILES" -> SourceType.FILES
            "GALLERY" -> SourceType.GALLERY
            "URL" -> SourceType.URL
            "EXTERNAL_INTENT" -> SourceType.EXTERNAL_INTENT
            else -> SourceType.SYNC
        }

        return SourcedTrackItem(
            id = id,
            title = title,
            caption = caption,
            thumbnailPath = thumbnailPath,
            stems = audioFiles,
            startAt = startAt,
            source = source,
        )
    }

    companion object {

        const val CACHE_DIRECTORY_ROOT_NAME: String = "stemified_tracks"

        @JvmStatic
        fun toSourceRecord(track: SourcedTrackItem): CachedTrack? {
            val id = track.id
            val title = track.title
            val caption = track.caption
            val startedSince = track.startAt
            // Reverses the mapping in toTrack; the else branch logs and makes the function return
            // null.
            val source = when (track.source) {
                SourceType.SYNC -> "SYNC"
                SourceType.RECORD -> "RECORD"
                SourceType.FILES -> "FILES"
                SourceType.GALLERY -> "GALLERY"
                SourceType.URL -> "URL"
                SourceType.EXTERNAL_INTENT -> "EXTERNAL_INTENT"
                else -> null
            }
            if (source == null) {
                ErrorLog.unreachable()

                return null
            }

            return CachedTrack(id, title, caption, source, startedSince)
        }

        @JvmStatic
        fun deleteRecursively(fileOrDirectory: File) {
            // A null listing, as for a plain file or an unreadable directory, is treated as empty,
            // so the final delete still runs.
            fileOrDirectory.listFiles().orEmpty().forEach { child ->
                if (child.isDirectory) {
                    // The recursion empties the subdirectory first, because File.delete fails on a
                    // directory that still has entries.
                    deleteRecursively(fileOrDirectory = child)
                    child.delete()
                } else {
                    child.delete()
                }
            }
            fileOrDirectory.delete()
        }
    }
}
