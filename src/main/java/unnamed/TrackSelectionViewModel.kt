/*
 * Backs a track selection screen by registering listener objects on its collaborators and offering
 * update methods that recompute exposed state from their current values. State lives in flows from
 * StateFlowFactory, exposed through read-only properties, plus an observable list of rows grouped
 * into project and demo-track sections. The init block registers listeners first, then computes
 * the initial list, error and submit state. removeListeners detaches the instances it kept. Popup
 * actions check the popup flag, log analytics and then hide the popup.
 */
package unnamed

class TrackSelectionViewModel(
    private val networkMonitor: AccountRepository,
    private val stateHolder: CreateStemsController,
    private val analytics: AnalyticsTracker,
    private val paywall: Analytics,
    private val repository: ImportStateHolder,
    private val dataSource: LibraryRepository,
    private val permissions: NetworkMonitor,
    private val playbackHolder: StemificationController,
    private val downloadManager: TrackRepository,
) : BaseViewModel(), TrackSelectionActions {
    /**
     * Listeners are held in fields so removeListeners can detach the same instances that init
     * registered.
     */
    private val stateListener = ProjectStateListener(this, 1)
    private val repositoryListener = RepositoryListener(this, 1)
    private val permissionsListener = ExportListener(4, this)
    private val playbackListener = StemsListListener(1, this)
    private val taskListener = TaskListener(2, this)

    private val canImportFlow = StateFlowFactory.create(repository.canImport)
    /**
     * Starts true while the stems list is dynamic or download storage is not yet initialized.
     */
    private val canSelectFlow = StateFlowFactory.create(isInitializationPending())
    override val listItems = ObservableList<Any>()
    override val errorType = StateFlowFactory.create(TrackErrorType.NONE)
    private val loadingState = StateFlowFactory.create(false)
    private val popupState = StateFlowFactory.create(false)
    private val progressState = StateFlowFactory.create(repository.progress)
    /**
     * Placeholder start value; updateSubmitState overwrites it during init.
     */
    private val submitState = StateFlowFactory.create(true)

    override val canSelect: ObservableState<Boolean>
        get() = canSelectFlow
    override val canImport: Text<Boolean>
        get() = canImportFlow
    override val progress: Text<Boolean>
        get() = progressState
    override val canSubmit: Text<Boolean>
        get() = submitState
    override val showLoading: Text<Boolean>
        get() = loadingState
    override val trackTooLongPopup: ObservableState<Boolean>
        get() = popupState

    init {
        networkMonitor.enqueue(AccountListener(2, this))
        // Adding only when absent avoids a duplicate entry if an equal listener is already in the
        // list.
        if (!stateHolder.stateListeners.contains(stateListener)) {
            stateHolder.stateListeners.add(stateListener)
        }

        permissions.addListener(permissionsListener)
        repository.addListener(repositoryListener)
        if (!playbackHolder.listeners.contains(playbackListener)) {
            playbackHolder.listeners.add(playbackListener)
        }
        downloadManager.addListener(taskListener)

        // Initial state is derived only after registration, from the collaborators' current
        // values.
        refreshListItems()
        updateErrorState()
        updateSubmitState()
    }

    override fun showTrackTooLongPopup() {
        // Acts only while the popup is showing, so a repeated tap logs nothing.
        if (!popupState.value) return
        paywall.logAction(PopupAction.GET_PREMIUM, PopupEvent.POPUP_TRACK_TOO_LONG)
        popupState.value = false
        analytics.logEvent(NavigationEvent.TRACK_TOO_LONG)
    }

    override fun onPlayRequested() {
        // A dynamic stems list is left alone, empty or static lists are reloaded, and any other
        // state is only logged.
        when (playbackHolder.state) {
            is StemsListDynamic -> return
            StemsListEmpty, is StemsListStatic -> playbackHolder.reload()
            else -> ErrorLog.noBranchMatched()
        }
    }

    override fun dismissLoading() {
        loadingState.value = false
    }

    override fun dismissTrackTooLongPopup() {
        if (!popupState.value) return
        paywall.logAction(PopupAction.CANCEL, PopupEvent.POPUP_TRACK_TOO_LONG)
        popupState.value = false
    }

    override fun removeListeners() {
        stateHolder.stateListeners.remove(stateListener)
        repository.listeners.remove(repositoryListener)
        permissions.removeListener(permissionsListener)
        playbackHolder.listeners.remove(playbackListener)
        downloadManager.listeners.remove(taskListener)
    }

    /**
     * A dynamic list gives true; empty or static lists give true until storage reaches INITIALIZED
     * (IDLE or INITIALIZING give true). Unknown states log and give false.
     */
    private fun isInitializationPending(): Boolean {
        when (playbackHolder.state) {
            is StemsListDynamic -> return true
            StemsListEmpty, is StemsListStatic -> {}
            else -> {
                ErrorLog.noBranchMatched()
                return false
            }
        }
        // Mapping each known state to itself sends any unknown storage state to the logging
        // branch.
        val initState = when (downloadManager.storage.state) {  // initialization state
            DownloadState.IDLE -> DownloadState.IDLE
            DownloadState.INITIALIZING -> DownloadState.INITIALIZING
            DownloadState.INITIALIZED -> DownloadState.INITIALIZED
            else -> {
                ErrorLog.noBranchMatched()
                return false
            }
        }
        return (initState != DownloadState.INITIALIZED)
    }

    fun updateSubmitState() {
        // States that are not a project list count as empty through the safe cast and orEmpty.
        val isEmpty = (playbackHolder.state as? StemsProjectList)?.items().orEmpty().isEmpty()
        // Submit is enabled only with no project items, no sourced tracks, and stem creation
        // finished.
        submitState.value =
            isEmpty && downloadManager.tracks().filterIsInstance<SourcedTrackItem>().isEmpty() && stateHolder.state is CreateStemsFinished
    }

    /** The stems list changed: what can be selected and submitted is computed again. */
    fun onStemsListChanged() {
        canSelectFlow.value = isInitializationPending()
        updateSubmitState()
        refreshListItems()
    }

    /** The import state changed: its flags are shown again. */
    fun onImportStateChanged() {
        canImportFlow.value = repository.canImport
        progressState.value = repository.progress
    }

    // region list
    fun refreshListItems() {
        val list = mutableListOf<Any>()
        // A permissions row leads the list when full access is missing or the account state is not
        // ready.
        if (!permissions.hasFullAccess() || !networkMonitor.state.isReady()) {
            list.add(PermissionsRow)
        }

        val others = mutableListOf<Any>()
        val libraries = mutableListOf<Any>()
        // A create-project row is offered while stem creation has not finished, heading the
        // projects section.
        if (stateHolder.state !is CreateStemsFinished) {
            others.add(CreateProjectRow)
        }
        dataSource.items()
            .forEach {
                when (it) {
                    is FlagValue -> others.add(FlagRow(it))
                    is SourcedTrackItem -> others.add(SourcedRow(it))
                    is DemoTrackItem -> libraries.add(DemoRow(it))
                    else -> {
                        // The return leaves refreshListItems itself, not just the lambda, so an
                        // unknown item type keeps listItems at its previous contents.
                        DebugLog.log("item type not managed : $it")
                        return
                    }
                }
            }

        // Headers appear only for non-empty sections; with no demo items, no demo-tracks header is
        // added.
        if (others.isNotEmpty()) {
            list.add(SectionHeader(ContentSource.PROJECTS))
            list.addAll(others)
        }
        if (libraries.isNotEmpty()) {
            list.add(SectionHeader(ContentSource.DEMO_TRACKS))
            list.addAll(libraries)
        }

        // The new list is built first and swapped in at the end, replacing all previous rows.
        listItems.clear()
        listItems.addAll(list)
    }

    fun updateErrorState() {
        val newState = when (val state = stateHolder.state) {
            // Finished, empty or pending states show no error, and so does a cancelled creation.
            CreateStemsFinished, SongEmpty, is SongPending -> TrackErrorType.NONE
            is CreatingStemsProjectEvent -> when (state.kind) {
                ProjectCreationErrorEvent.ProjectCreationError -> TrackErrorType.INTERNAL_ERROR
                ProjectCreationErrorEvent.MimeTypeCheckError -> TrackErrorType.FILE_MIME_TYPE_NOT_SUPPORTED_ERROR
                ProjectCreationErrorEvent.SizeCheckError -> TrackErrorType.FILE_SIZE_NOT_SUPPORTED
                ProjectCreationErrorEvent.DurationCheckError -> TrackErrorType.FILE_DURATION_NOT_SUPPORTED
                ProjectCreationErrorEvent.Cancelled -> TrackErrorType.NONE
                ProjectCreationErrorEvent.NetworkError -> TrackErrorType.INTERNET_ERROR
                else -> {
                    ErrorLog.noBranchMatched()
                    // Unknown kinds or states log and return without touching errorType or the
                    // loading flag.
                    return
                }
            }
            else -> {
                ErrorLog.noBranchMatched()
                return
            }
        }
        errorType.value = newState
        // Loading is shown whenever an error is set; for example, NetworkError gives
        // INTERNET_ERROR and loadingState true until dismissLoading clears it.
        loadingState.value = errorType.value != TrackErrorType.NONE
    }
    // endregion
}
