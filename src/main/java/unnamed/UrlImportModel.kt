package unnamed

import android.net.Uri

/**
 * The URL-import screen model that FileDownloader's listeners carry: its states, the premium
 * entitlement that gates the import, and where the downloaded file goes.
 */
interface UrlImportModel {
    val downloader: FileDownloader
    val progressState: ObservableState<Int?>
    val errorState: ObservableState<UrlImportError?>
    val closeRequested: ObservableState<Boolean>
    val tracker: ImportTracker
    val importOrigin: Any?
    val entitlement: Entitlement
    val navigator: Navigator
    val importer: UrlImporter

    fun isImportRunning(): Boolean
}

/** Whether the user holds the premium entitlement. */
fun interface Entitlement {
    fun isGranted(): Boolean
}

/** Records how an import from an origin ended. */
fun interface ImportTracker {
    fun reportResult(origin: Any?, success: Boolean)
}

/** Starts the stemification of an imported file. */
fun interface UrlImporter {
    fun startImport(uri: Uri, source: ImportSource)
}
