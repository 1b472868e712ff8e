package unnamed

import android.graphics.Bitmap
import android.net.Uri

/** What was read from a picked media file: name, artist, type, duration (ms), size (bytes) and cover. */
class MetaInfo(
    @JvmField val uri: Uri,
    @JvmField val name: String,
    @JvmField val artist: String?,
    @JvmField val mimeType: String,
    @JvmField val duration: Long,
    @JvmField val size: Long,
    @JvmField val cover: Bitmap?,
    @JvmField val isVideo: Boolean,
)
