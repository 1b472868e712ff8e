package unnamed

import android.net.Uri

/**
 * State of FileDownloader's URL download.
 */
sealed class UrlDownloadState

object DownloadIdle : UrlDownloadState()

/** Running; the fraction done is null until the body's length is known. */
data class DownloadProgress(val fraction: Float?) : UrlDownloadState()

data class DownloadCompleted(val uri: Uri) : UrlDownloadState()

data class DownloadFailed(val reason: DownloadFailureReason) : UrlDownloadState()

/** Why a URL download failed; FileDownloader maps each, by ordinal, to a UrlImportError. */
enum class DownloadFailureReason { FILE_TOO_LARGE, HTTPS_UNAVAILABLE, NETWORK, STREAMING_SERVICE, UNSUPPORTED_LINK }

/** The errors that the URL import shows. */
enum class UrlImportError { FILE_TOO_LARGE, HTTPS_UNAVAILABLE, NETWORK, STREAMING_SERVICE, UNSUPPORTED_LINK, ALREADY_IN_PROGRESS }

/** Where an imported file came from. */
enum class ImportSource { FILES, GALLERY, URL, EXTERNAL_INTENT, RECORD }
