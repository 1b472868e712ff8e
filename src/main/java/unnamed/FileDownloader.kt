/*
 * Downloads a resolved link into a url_download folder under directory and reports the outcome as
 * a UrlDownloadState. fetch runs the HTTP call, and download checks the response, picks a file
 * name and streams the body under a size cap. Progress and results go back through dispatcher into
 * setState, which drives each listener's model. cancelCount works as a generation number: each
 * posted update carries the value it started with, and is dropped once cancelDownload has bumped
 * it.
 */
package unnamed

import android.net.Uri
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.RegexOption

class FileDownloader(
    val directory: File,
    val callback: TaskRunner,
    val dispatcher: HandlerHolder,
    val handler: LinkedNode,
) {
    @Volatile
    var call: Call? = null
    /**
     * Incremented only by cancelDownload. fetch's attempt and download's cancelCount parameter are
     * compared with it before a posted state is applied.
     */
    @Volatile
    var cancelCount: Int = 0

    val listeners: MutableList<UrlDownloadListener> = mutableListOf()

    @JvmField
    var state: UrlDownloadState = DownloadIdle

    fun cancelDownload() {
        // Only an ongoing download can be cancelled; from idle, completed or failed states this
        // returns without touching the counter or the call.
        if (state !is DownloadProgress) return
        cancelCount++
        call?.cancel()
        setState(DownloadIdle)
        handler.enqueue(IndexedTask(5, this))
    }

    fun setState(newState: UrlDownloadState) {
        if (state == newState) {
            return
        } else {
            state = newState
            for (listener in listeners) {
                val model = listener.model
                val downloader = model.downloader
                val current = downloader.state
                val idle = DownloadIdle
                if (current == idle) {
                    model.progressState.setValue(null)
                    continue
                }
                if (current is DownloadProgress) {
                    // The fraction becomes a whole percent, e.g. 0.427 gives 42; a missing
                    // fraction shows 0.
                    model.progressState.setValue(((current.fraction ?: 0.0f) * 100.0f).toInt())
                    continue
                }
                if (current is DownloadCompleted) {
                    model.progressState.setValue(null)
                    model.tracker.reportResult(model.importOrigin, true)
                    // Without the entitlement the import is skipped and NavTarget(16) is opened.
                    // If an import is already running, ALREADY_IN_PROGRESS is shown and
                    // closeRequested is not set.
                    if (!model.entitlement.isGranted()) {
                        model.navigator.navigate(NavTarget(16))
                        model.closeRequested.setValue(true)
                    } else if (model.isImportRunning()) {
                        model.errorState.setValue(UrlImportError.ALREADY_IN_PROGRESS)
                    } else {
                        model.importer.startImport(current.uri, ImportSource.URL)
                        model.closeRequested.setValue(true)
                    }
                    downloader.cancelDownload()
                    downloader.setState(idle)
                    continue
                }
                if (current !is DownloadFailed) {
                    Branches.noMatch()
                    return
                }
                model.progressState.setValue(null)
                // Mapped by the reason's ordinal, so the order in which DownloadFailureReason
                // declares its values fixes which error is shown.
                val error = when (current.reason.ordinal) {
                    0 -> UrlImportError.FILE_TOO_LARGE
                    1 -> UrlImportError.HTTPS_UNAVAILABLE
                    2 -> UrlImportError.NETWORK
                    3 -> UrlImportError.STREAMING_SERVICE
                    4 -> UrlImportError.UNSUPPORTED_LINK
                    else -> {
                        Branches.noMatch()
                        return
                    }
                }
                model.errorState.setValue(error)
                model.tracker.reportResult(model.importOrigin, false)
                downloader.cancelDownload()
                downloader.setState(idle)
            }
        }
    }

    fun download(
        cancelCount: Int,
        response: Response,
        isHttps: Boolean,
    ): UrlDownloadState {
        // An unsuccessful status reports HTTPS_UNAVAILABLE when the link was upgraded to https,
        // otherwise UNSUPPORTED_LINK.
        if (!response.isSuccessful) {
            return DownloadFailed(if (isHttps) DownloadFailureReason.HTTPS_UNAVAILABLE else DownloadFailureReason.UNSUPPORTED_LINK)
        }

        val body = response.body ?: return DownloadFailed(DownloadFailureReason.UNSUPPORTED_LINK)
        // A missing Content-Type passes; any text/ or image/ type is rejected, whatever its letter
        // case or surrounding spaces.
        val contentType = response.header("Content-Type")?.trim()?.lowercase(Locale.US)
        if (contentType != null && (contentType.startsWith("text/") || contentType.startsWith("image/"))) {
            return DownloadFailed(DownloadFailureReason.UNSUPPORTED_LINK)
        }

        val bodyLength = body.contentLength()
        // contentLength is -1 when the server sends no length, so such bodies pass here and are
        // limited only by the running total below.
        if (bodyLength > MAX_FILE_SIZE) {
            return DownloadFailed(DownloadFailureReason.FILE_TOO_LARGE)
        }
        val contentDisposition = response.header("Content-Disposition")
        val defaultFileName =
            "$DEFAULT_FILE_NAME_PREFIX${
                SimpleDateFormat(DEFAULT_FILE_NAME_DATE_FORMAT, Locale.US).format(Date(System.currentTimeMillis()))
            }"
        val url = response.request.url

        // Name precedence is the filename* parameter, then plain filename, then the last path
        // segment of the final request URL, then an empty string.
        val rawFileName =
            contentDisposition?.let {
                extractFilenameStarValue(it)
                    ?: extractFilenameValue(it)
            }
                ?: url.encodedPathSegments.lastOrNull()?.let { UrlCodec.decode(it, Charsets.UTF_8) }
                ?: ""

        // Unsafe characters become underscores, e.g. a/b:c.mp3 turns into a_b_c.mp3. A name left
        // blank after trimming uses the timestamped default.
        val fileName =
            rawFileName
                .replace(UNSAFE_FILENAME_CHARS, "_")
                .sanitizeFilename(DEFAULT_FILENAME_MAX_LENGTH)
                .ifBlank { defaultFileName }
        val urlDownloadDirectory = File(directory, URL_DOWNLOAD_FOLDER_NAME).apply { mkdirs() }
        // An existing file with the same name is overwritten.
        val destinationFile = File(urlDownloadDirectory, fileName)

        body.source().inputStream().use { input ->
            FileOutputStream(destinationFile).use { out ->
                var totalDownloaded = 0L
                var downloadedPct = -1

                val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    totalDownloaded += bytes
                    // Checked before writing, so a body without a declared length still stops once
                    // the total passes MAX_FILE_SIZE.
                    if (totalDownloaded > MAX_FILE_SIZE) {
                        return DownloadFailed(DownloadFailureReason.FILE_TOO_LARGE)
                    }
                    out.write(buffer, 0, bytes)
                    if (bodyLength > 0) {
                        // Percent of the declared length, capped at 100 if more bytes arrive than
                        // declared. For example, 8,000,000 of 20,000,000 bytes gives 40 and
                        // DownloadProgress(0.4). Only changes are posted.
                        val newDownloadedPct = ((100L * totalDownloaded / bodyLength).toInt()).coerceAtMost(100)
                        if (newDownloadedPct != downloadedPct) {
                            val progress = DownloadProgress(newDownloadedPct / 100f)
                            // The parameter shadows the field, hence the explicit
                            // this@FileDownloader on the field side.
                            dispatcher.post {
                                // Progress of a cancelled download is dropped
                                if (this@FileDownloader.cancelCount == cancelCount) {
                                    setState(progress)
                                }
                            }
                            downloadedPct = newDownloadedPct
                        }
                    }
                    bytes = input.read(buffer)
                }
            }
        }
        return DownloadCompleted(Uri.fromFile(destinationFile))
    }

    /**
     * Runs on [handler]: fetches the resolved URL through the app's HTTP client and downloads the
     * body. The result is posted on the main thread unless a cancel or a newer submit came since.
     */
    fun fetch(attempt: Int, outcome: ResolvedOutcome) {
        // Stored before execute so cancelDownload can reach the call while execute blocks.
        val newCall = (callback.client.value as OkHttpClient).newCall(Request.Builder().url(outcome.url).build())
        call = newCall
        val result = try {
            newCall.execute().use { download(attempt, it, outcome.upgraded) }
        } catch (e: IOException) {
            // Any IOException, including the one OkHttp throws for a cancelled call, becomes a
            // NETWORK failure. After a cancel the attempt no longer matches, so this result is
            // dropped.
            DownloadFailed(DownloadFailureReason.NETWORK)
        }
        dispatcher.post {
            if (cancelCount == attempt) setState(result)
        }
    }

    companion object {
        /**
         * Decimal limit of 50,000,000 bytes, applied both to the declared length and to the bytes
         * actually read.
         */
        private const val MAX_FILE_SIZE: Long = 50_000_000 // 50Mb
        private const val DOWNLOAD_BUFFER_SIZE: Int = 16 * 1024

        private const val URL_DOWNLOAD_FOLDER_NAME = "url_download"
        private const val DEFAULT_FILE_NAME_PREFIX = "Stemz_url_"
        private const val DEFAULT_FILE_NAME_DATE_FORMAT = "yyyy_MM_dd_HH_mm_ss"
        private const val DEFAULT_FILENAME_MAX_LENGTH = 100
        private const val MAX_EXTENSION_LENGTH = 6

        /**
         * Group 1 is the charset before the first quote, and group 2 is the value after the second
         * quote up to a semicolon. For example, filename*=UTF-8''My%20Song.mp3 gives UTF-8 and
         * My%20Song.mp3.
         */
        private const val FILENAME_STAR_REGEX = """filename\*\s*=\s*([^']*)'[^']*'([^;]+)"""
        val filenameStarRegex: Regex = FILENAME_STAR_REGEX.toRegex(RegexOption.IGNORE_CASE)

        private const val FILENAME_REGEX = """filename\s*=\s*(?:"([^"]*)"|([^;\s"]+))"""
        val filenameRegex: Regex = FILENAME_REGEX.toRegex(RegexOption.IGNORE_CASE)

        private const val UNSAFE_FILENAME_CHARS_REGEX = """[\\/:*?"<>|\u0000-\u001F]"""
        val UNSAFE_FILENAME_CHARS: Regex = UNSAFE_FILENAME_CHARS_REGEX.toRegex()

        val STREAMING_SERVICES: Set<String> =
            setOf("soundcloud", "spotify", "tidal", "youtube")

        /**
         * Indicates if a [url] string is parsable.
         */
        fun isParsableUrl(url: String): Boolean {
            val parsed =
                try {
                    // toHttpUrl throws IllegalArgumentException for anything other than a
                    // well-formed http or https URL, which is reported as false.
                    url.trim().toHttpUrl()
                } catch (e: IllegalArgumentException) {
                    null
                }

            return parsed != null
        }

        private fun extractFilenameStarValue(contentDisposition: String): String? {
            val match = filenameStarRegex.find(contentDisposition) ?: return null
            // A blank charset uses UTF-8, and an unknown or illegal charset name also falls back
            // to UTF-8.
            val charset =
                runCatching { Charset.forName(match.groupValues[1].ifBlank { "UTF-8" }) }
                    .getOrDefault(Charsets.UTF_8)
            val decoded = UrlCodec.decode(match.groupValues[2].trim(), charset)
            return decoded.takeIf { it.isNotBlank() }
        }

        private fun extractFilenameValue(contentDisposition: String): String? {
            val match = filenameRegex.find(contentDisposition) ?: return null
            val value = match.groups[1]?.value ?: match.groups[2]?.value
            return value?.takeIf { it.isNotBlank() }
        }

        // Trims dots and whitespace and cuts long names, keeping a short extension
        private fun String.sanitizeFilename(maxLength: Int): String {
            val trimmed = trim { it == '.' || it.isWhitespace() }
            if (trimmed.length <= maxLength) {
                return trimmed
            }
            // The extension is kept only when its dot is not the first character and it is at most
            // 6 characters including the dot. A 120-character name ending in .mp3 becomes its
            // first 96 characters plus .mp3, while a longer suffix is simply cut.
            val dotIndex = trimmed.lastIndexOf('.')
            val extension =
                if (dotIndex > 0 && trimmed.length - dotIndex <= MAX_EXTENSION_LENGTH) trimmed.substring(dotIndex) else ""
            return trimmed.take(maxLength - extension.length) + extension
        }
    }
}
