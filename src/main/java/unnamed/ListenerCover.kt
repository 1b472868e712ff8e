package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Imports a picked cover image as a track's thumbnail: DispatchTask case 16 decodes it with [repo]'s
 * resolver and saves it through [manager]; a failure posts IndexedRunnable(17) on [handlerSource].
 */
internal class ListenerCover(
    @JvmField val repo: MediaMetadataManager,
    @JvmField val handlerSource: HandlerHolder,
    @JvmField val manager: StemifiedTrackCacheStorage,
) {
    /** Null until a cover import ends; then whether it was saved. */
    @JvmField @Volatile var lastImportSaved: Boolean? = null
}

/** Kind 17: the cover of [target] (a ListenerCover) could not be decoded. */
internal class IndexedRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as ListenerCover).lastImportSaved = false
            else -> throw IllegalStateException("kind $kind")
        }
    }
}

/** Writes [bitmap] as PNG to [path] (the track's thumbnail in [storage]) on the storage executor. */
internal class CoverSaveRunnable(
    @JvmField val path: String,
    @JvmField val bitmap: Bitmap,
    @JvmField val storage: StemifiedTrackCacheStorage,
    @JvmField val trackId: String,
) : Runnable {
    override fun run() {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
    }
}
