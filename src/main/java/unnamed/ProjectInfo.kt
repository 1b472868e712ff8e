package unnamed

import android.net.Uri

/** A source file chosen for a new stems project, with its metadata and optional thumbnail. */
data class ProjectInfo(
    @JvmField val uri: Uri,
    @JvmField val title: String,
    @JvmField val artist: String?,
    @JvmField val mimeType: String,
    @JvmField val durationMs: Long,
    @JvmField val sizeBytes: Long,
    @JvmField val thumbnailPath: String?,
    @JvmField val source: AudioSourceType,
)
