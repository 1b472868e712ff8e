package unnamed

/**
 * A URL-import screen model that FileDownloader notifies on each state change.
 */
class UrlDownloadListener(val model: UrlImportModel)
