/*
 * Backs a link-entry screen where the user types or pastes a URL. submitLink checks connectivity
 * and whether stems are already being created, then rewrites the URL for the known file hosts and
 * hands it to FileDownloader. Clipboard paste runs through errorCode, then handleCopyError or
 * onOK. The pasteAttempted and isDismissed flags decide whether the paste prompt or the
 * manual-paste failure dialog appears. Results reach the view through the observable states. The
 * listener added in init is removed by unregisterListeners, which also cancels any running
 * download.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LinkInputViewModel(
        private val createStemsController: CreateStemsController,
        private val appNavigator: Navigator,
        private val popupRequest: PendingPopupRequest,
        private val networkMonitor: NetworkMonitor,
        private val fileDownloader: FileDownloader
) : BaseViewModel(),
        LinkInputActions, UrlImportModel, UrlPickerModel {

    override val downloader get() = fileDownloader
    override val progressState: ObservableState<Int?> = StateFlowFactory.create(null)
    override val errorState get() = error
    override val closeRequested: ObservableState<Boolean> = StateFlowFactory.create(false)
    /**
     * Logs each URL import with its origin and success flag.
     */
    override val tracker = ImportTracker { origin, success -> DebugLog.log("url import", origin, success) }
    override val importOrigin: Any? = ImportSource.URL
    /**
     * Asks networkMonitor.hasFullAccess() whenever the entitlement is checked.
     */
    override val entitlement = Entitlement { networkMonitor.hasFullAccess() }
    override val navigator get() = appNavigator
    /**
     * Starts stemification of the uri as a URL source and ignores the second argument.
     */
    override val importer = UrlImporter { uri, _ -> createStemsController.startStemification(uri, AudioSourceType.URL) }
    override fun isImportRunning() = isCreatingStems()
    override fun downloadProgress(): ObservableState<*> = progressState

    /**
     * Returns a flag indicating whether the paste view should be displayed or not.
     */
    override val isPasteReady: ObservableState<Boolean> = StateFlowFactory.create(false)

    /**
     * Returns a valid pending URL.
     */
    override val pendingUrl: ObservableState<String?> = StateFlowFactory.create(null)

    /**
     * Returns a non-null value whenever the link cannot be submitted.
     */
    override val error: ObservableState<UrlImportError?> = StateFlowFactory.create(null)

    /**
     * Returns a flag indicating whether the GO button should be enabled or disabled.
     */
    override val actionEnabled = StateFactory.derived(::computeIsActionEnabled)

    /**
     * Flag indicating the failure dialog is shown. On check clipboard failure,
     * we have to display the dialog for users to manually paste the text.
     */
    override val isFailureShown: ObservableState<Boolean> = StateFlowFactory.create(false)

    /**
     * Flag that indicates if the network error dialog should be shown.
     */
    override val isNetworkErrorShown: ObservableState<Boolean> = StateFlowFactory.create(false)

    /**
     * Returns a non-null string.
     */
    override val text: ObservableState<String> = StateFlowFactory.create(String())

    /**
     * Indicates whether the paste request has been attempted before.
     */
    private var pasteAttempted = false

    /**
     * Indicates whether paste has been dismissed or not.
     */
    private var isDismissed = false

    /**
     * The URL from the clipboard.
     */
    private var resolvedUrl: String? = null

    /**
     * Listens for download manager changes.
     */
    private val linkListener = UrlDownloadListener(this)

    private var trimmedText = ""

    /**
     * Whitespace-only text counts as blank, so it keeps GO disabled.
     */
    private fun computeIsActionEnabled(): Boolean = text.value.isNotBlank()

    /**
     * Returns true while stems are already being created.
     */
    fun isCreatingStems(): Boolean = when (this@LinkInputViewModel.createStemsController.state) {
        // Finished or project-event states mean no creation is running, and empty or pending song
        // states mean one is. Any other state is logged and treated as not running.
        CreateStemsFinished,
        is CreatingStemsProjectEvent -> false

        SongEmpty,
        is SongPending -> true

        else -> {
            ErrorLog.noBranchMatched()
            false
        }
    }

    /**
     * Callback when GO button is clicked: resolves the entered URL.
     */
    override fun submitLink() {
        // Blank text makes the tap do nothing. Otherwise any earlier error is cleared before the
        // checks below.
        if (actionEnabled.value) {
            error.value = null
            trimmedText = text.value.trim()
            if (!networkMonitor.isOnline()) {
                popupRequest.setRequest(null)
                isNetworkErrorShown.value = true
            } else if (isCreatingStems()) {
                error.value = UrlImportError.ALREADY_IN_PROGRESS
            } else {
                val urlText = text.value
                // If a download is already in progress, the tap returns here without setting an
                // error.
                if (fileDownloader.state is DownloadProgress) return

                val parsed: okhttp3.HttpUrl? = urlText.trim().toHttpUrlOrNull()

                val outcome: Any = run {
                    // Text that OkHttp cannot parse as an http or https URL fails as an
                    // unsupported link.
                    if (parsed == null) return@run ErrorOutcome(DownloadFailureReason.UNSUPPORTED_LINK)

                    var effectiveUrl: okhttp3.HttpUrl? = parsed
                    val isSecured = parsed.isHttps

                    // mobile shortener and streaming services
                    if (parsed.host == "youtu.be" ||
                        parsed.host.split('.').any { it in FileDownloader.STREAMING_SERVICES }
                    ) {
                        // The host is split on dots and each label is checked, so a listed name
                        // matches in any subdomain. Such links are refused before any rewriting.
                        return@run ErrorOutcome(DownloadFailureReason.STREAMING_SERVICE)
                    }

                    // upgrade non-HTTPS URLs
                    if (!isSecured) {
                        effectiveUrl = parsed.newBuilder()
                            .scheme("https")
                            .port(
                                when {
                                    parsed.port == 80 -> 443
                                    else -> parsed.port
                                }
                            )
                            .build()
                    }

                    // special sources
                    val host = parsed.host

                    if (host == "drive.google.com") {
                        val segments = effectiveUrl!!.pathSegments
                        val idParam = effectiveUrl!!.queryParameter("id")

                        // A direct export link (path exactly uc, export=download and a non-blank
                        // id) is used as it is.
                        val exportDownload =
                            segments == listOf("uc") &&
                                effectiveUrl!!.queryParameter("export") == "download" &&
                                idParam?.isNotBlank() == true

                        effectiveUrl = if (exportDownload) {
                            effectiveUrl
                        } else {
                            val dIndex = segments.indexOf("d")
                            if (segments.firstOrNull() == "file" && dIndex >= 1 && dIndex + 1 < segments.size) {
                                val fid = segments[dIndex + 1].ifEmpty { null }
                                fid?.let {
                                    okhttp3.HttpUrl.Builder()
                                        .scheme("https")
                                        .host("drive.google.com")
                                        .addPathSegments("uc")
                                        .addQueryParameter("export", "download")
                                        .setQueryParameter("id", it)
                                        .build()
                                }
                            } else {
                                null
                            }
                        }
                    } else if (host == "dropbox.com" || host.endsWith(".dropbox.com")) {
                        // Any dl values are replaced by a single dl=1, so ?dl=0 becomes ?dl=1.
                        // Both dropbox.com and its subdomains match.
                        effectiveUrl = effectiveUrl!!.newBuilder()
                            .removeAllQueryParameters("dl")
                            .addQueryParameter("dl", "1")
                            .build()
                    }

                    if (effectiveUrl == null)
                        return@run ErrorOutcome(DownloadFailureReason.UNSUPPORTED_LINK)

                    // The flag is true when the URL arrived without https and was upgraded.
                    ResolvedOutcome(effectiveUrl, !isSecured)
                }

                when (outcome) {
                    is ErrorOutcome -> {
                        fileDownloader.setState(DownloadFailed(outcome.kind))
                    }

                    is ResolvedOutcome -> {
                        // Each resolved submit bumps cancelCount and passes the new value to fetch
                        // as its attempt number.
                        fileDownloader.cancelCount += 1
                        val attempt = fileDownloader.cancelCount

                        // Progress is set before fetch is posted, so a second tap in the meantime
                        // hits the DownloadProgress check above and returns.
                        fileDownloader.setState(DownloadProgress(null))

                        fileDownloader.handler.post {
                            fileDownloader.fetch(attempt, outcome)
                        }
                    }

                    else -> ErrorLog.noBranchMatched()
                }
            }

        }
    }

    /**
     * Get clipboard text.
     */
    override fun errorCode(clipboardText: () -> String?) {
        // The old value is kept so that the failure dialog below is limited to the first attempt.
        val hadPasteAttempt = pasteAttempted
        pasteAttempted = true

        // The clipboard is read only when paste was not dismissed, the field is empty and there is
        // no pending URL.
        if (!isDismissed && text.value.isEmpty() && pendingUrl.value == null) {
            val resolved = (clipboardText.invoke() as String?)
                ?.trim()

            // A trimmed clipboard string that FileDownloader accepts as a URL is held and the
            // paste prompt is shown. The field is not filled until onOK.
            if (resolved != null && FileDownloader.isParsableUrl(resolved)) {
                resolvedUrl = resolved
                isPasteReady.value = true
                return
            }
        }

        // On the first call with an unusable clipboard, the failure dialog is shown. Later calls
        // without a usable URL leave it as it is.
        if (!hadPasteAttempt) {
            isFailureShown.value = true
        }
    }

    /**
     * Callback when pasting was dismissed.
     */
    override fun handleCopyError() {
        // Dismissing stops later errorCode calls from reading the clipboard and falls back to the
        // manual paste dialog.
        isDismissed = true
        isPasteReady.value = false
        isFailureShown.value = true
    }

    /**
     * Callback when pasting was accepted.
     */
    override fun onOK() {
        // Accepting also counts as dismissal, so the prompt is not offered again. A null
        // resolvedUrl leaves the text alone.
        isDismissed = true
        isPasteReady.value = false
        val resolved = resolvedUrl
        if (resolved != null) {
            text.value = resolved
            error.value = null
        }
    }

    /**
     * Callback when text changes.
     */
    override fun performAction(text: String) {
        // Every edit clears the error, so a message about the previous text is dropped.
        this.text.value = text
        error.value = null
    }

    /**
     * Set the listener.
     */
    init {
        // The membership check keeps linkListener from being added twice.
        if (linkListener !in fileDownloader.listeners) {
            fileDownloader.listeners.add(linkListener)
        }
    }

    /**
     * Cleanup subjects.
     */
    override fun unregisterListeners() {
        fileDownloader.listeners -= linkListener
        // Cancels any running download as well as removing the listener.
        fileDownloader.cancelDownload()
    }
}
