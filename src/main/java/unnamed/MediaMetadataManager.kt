/*
 * Reads what a picked file's URI offers: the name and size from the content resolver's
 * OpenableColumns, and the first audio track of a video copied sample by sample into an MP4 file.
 * Both methods work only through the resolver and the context given at construction.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.provider.OpenableColumns
import java.nio.ByteBuffer

/** Reads a picked song's name, size and audio for CreateStemsController (DispatchTask case 8). */
class MediaMetadataManager(@JvmField val context: Context, @JvmField val crash: CrashReporter) {
    @JvmField val resolver: ContentResolver = context.contentResolver

    /** Display name without extension, and size in bytes (0 when unknown). */
    fun queryNameAndSize(uri: Uri): Pair<String, Long> {
        // When the resolver has no name, the URI's last path segment stands in, or an empty
        // string.
        var name = uri.lastPathSegment ?: ""
        var size = 0L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)?.let { name = it }
                // A null size column leaves the size at 0.
                if (!cursor.isNull(1)) size = cursor.getLong(1)
            }
        }
        // Only the last extension goes: "live.take2.mp3" gives "live.take2", and a name without a
        // dot stays whole.
        return Pair(name.substringBeforeLast('.'), size)
    }

    /** Copies the first audio track of the video at [uri] into an MP4 file at [outputPath]. */
    fun extractAudioFromVideo(uri: Uri, outputPath: String) {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            // The first track whose MIME type starts with "audio/". When there is none, the copy
            // fails before any output file is made.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: throw IllegalStateException("no audio track in $uri")
            extractor.selectTrack(track)
            val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                // The track is added before start, as MediaMuxer requires.
                val out = muxer.addTrack(extractor.getTrackFormat(track))
                muxer.start()
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    // A negative size means no samples are left, which ends the copy.
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(out, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
        } finally {
            extractor.release()
        }
    }
}
