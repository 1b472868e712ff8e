package unnamed

/** What the link input screen reads and calls (LinkInputViewModel). */
interface LinkInputActions {
    val isPasteReady: ObservableState<Boolean>
    val pendingUrl: ObservableState<String?>
    val error: ObservableState<UrlImportError?>
    val actionEnabled: Text<Boolean>
    val isFailureShown: ObservableState<Boolean>
    val isNetworkErrorShown: ObservableState<Boolean>
    val text: ObservableState<String>
    fun submitLink()
    fun errorCode(clipboardText: () -> String?)
    fun handleCopyError()
    fun onOK()
    fun performAction(text: String)
    fun unregisterListeners()
}

/** An entered link that cannot be downloaded, and why. */
data class ErrorOutcome(@JvmField val kind: DownloadFailureReason)
