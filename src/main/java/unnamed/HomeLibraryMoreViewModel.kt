package unnamed

import android.net.Uri
import java.io.File
import kotlinx.coroutines.launch

/**
 * The view is visible only while the event bus holds a data model. Title and subtitle come from
 * that model and are refreshed by dataChangeListener.
 */
class HomeLibraryMoreViewModel(
        private val librarySyncState: LibrarySyncState,
        private val librarySyncManager: LibrarySyncManager,
        private val sheetBus: EventBus,
        private val syncRepository: SyncRepository,
        private val networkMonitor: NetworkMonitor,
        private val trackRepository: TrackRepository,
        private val trackCacheStorage: StemifiedTrackCacheStorage,
        private val mainHandler: MainHandler,
        entryFactory: EntryFactory
) : BaseViewModel(),
        HomeLibraryMoreActions, TrackMenuModel, TokenRegistrar {

    /** The track store and the sheet's bus, as StemifiedTrackCacheStorage's pending entry kind 0 reads them. */
    val trackStore: StemifiedTrackCacheStorage get() = trackCacheStorage
    val userSession: EventBus get() = sheetBus

    /**
     * Returns true when the view is visible.
     */
    override val isVisible = StateFlowFactory.create(sheetBus.dataModel != null)

    /**
     * Returns true while the track's local file is being downloaded.
     */
    override val isDownloading = StateFlowFactory.create(false)

    /**
     * Returns true when the confirmation dialog is visible.
     */
    override val isConfirmDialogVisible  = StateFlowFactory.create(false)

    /**
     * Returns true when the menu is visible.
     */
    override val isMenuVisible = StateFlowFactory.create(false)

    /**
     * Returns true when the sync service is disabled.
     */
    override val isSyncDisabled = StateFlowFactory.create(computeSyncDisabled())

    /**
     * Returns the track subtitle.
     */
    override val subtitle = StateFlowFactory.create(computeSubtitle())

    /**
     * Returns the local file path, or null when there is no local file on the device.
     */
    override val localFilePath = StateFlowFactory.create(computeLocalFilePath())

    /**
     * Returns the last modification time of the local file.
     */
    override val lastModified = LongValue(computeLastModified())

    /**
     * Returns the track title.
     */
    override val title = StateFlowFactory.create(computeTitle())

    /**
     * Listens for data model changes.
     */
    private val dataChangeListener = {
        isVisible.value = sheetBus.dataModel != null
        title.value = computeTitle()
        subtitle.value = computeSubtitle()
        localFilePath.value = computeLocalFilePath()
        lastModified.value = computeLastModified()
    }

    /**
     * Listens for account changes.
     */
    private val connectivityListener = {
        isSyncDisabled.value = computeSyncDisabled()
    }

    /**
     * Runs the file copies off the main thread.
     */
    private val worker = LinkedNode("home_library_more_view_worker", 9)

    /**
     * Listens for library track status changes.
     */
    private val trackStatusListener = {
        isSyncDisabled.value = computeSyncDisabled()
    }

    /**
     * Listens for locally recorded tracks updates.
     */
    private val localTracksListener = {
        localFilePath.value = computeLocalFilePath()
    }

    /** The sheet's item card and menu rows (ComposeContent kind 3). */
    override fun nameState() = subtitle
    override fun selectedState() = isDownloading
    override fun unsyncedState() = isSyncDisabled
    override fun subtitleState() = localFilePath
    override fun durationState() = lastModified
    override fun coverState() = title

    override fun onMenuAction(action: Int) = when (action) {
        0 -> onDismiss()
        1, 3 -> onStopTracking()
        2 -> showConfirmDialog()
        else -> showMenu()
    }

    /** The rename dialog's name (LambdaDispatcher kind 21). */
    override fun submitToken(token: String, done: ContextAction) = changeYearCallback(token) { done.invoke() }

    /**
     * Closes the menu, then the confirmation dialog, then the view.
     */
    override fun onBackPressed() {
        // Each back press closes one layer: first the menu, then the dialog. Only when neither is
        // open is the data model cleared. With no data model, nothing happens.
        when {
            isMenuVisible.value -> {
                isMenuVisible.value = false
            }

            isConfirmDialogVisible.value -> {
                isConfirmDialogVisible.value = false
            }

            sheetBus.dataModel != null -> {
                sheetBus.updateDataModel(null)
            }
        }
    }

    /**
     * Dismiss the view.
     */
    override fun onDismiss() {
        sheetBus.updateDataModel(null)
    }

    /**
     * Reports the limited sync, or starts a sync when it is allowed but not active.
     */
    override fun onStopTracking() {
        // Sync starts only when it is allowed and the sync settings are not enabled. When it is
        // allowed and enabled, nothing happens.
        if (!networkMonitor.isSyncAllowed()) {
            librarySyncManager.log(NavigationEvent.LIBRARY_LIMITED_SYNC)
        } else {
            if (!librarySyncState.syncSettings.isEnabled()) {
                librarySyncManager.scope.launch { librarySyncManager.syncLibrary() }
            }
        }
    }

    /**
     * Shows the delete track menu.
     */
    override fun showMenu() {
        isMenuVisible.value = true
    }

    /**
     * Hides the delete track menu.
     */
    override fun hideMenu() {
        isMenuVisible.value = false
    }

    /**
     * Shows the confirmation dialog.
     */
    override fun showConfirmDialog() {
        isConfirmDialogVisible.value = true
    }

    /**
     * Hides the confirmation dialog.
     */
    override fun hideConfirmDialog() {
        isConfirmDialogVisible.value = false
    }

    /**
     * Rename the selected track in the user's library.
     */
    override fun changeYearCallback(year: String, cancelCallback: CancelAction) {
        val dataModel = sheetBus.dataModel
        if (dataModel != null) {
            // A blank year, whether empty or whitespace only, renames nothing. The dialog and data
            // model stay as they are, and only cancelCallback runs.
            if (year.isBlank()) {
                cancelCallback.invoke()
            } else {
                // The dialog is hidden first, then the rename runs, then the data model is
                // cleared.
                isConfirmDialogVisible.value = false
                trackRepository.renameTrack(dataModel.trackId, year)
                sheetBus.updateDataModel(null)
            }
        } else {
            // With no data model, nothing is renamed and no callback runs. Only an error is
            // reported.
            DebugLog.report("Cannot call getStemifiedTrackTitle with a nullable DataModel.")
        }
    }

    /**
     * Delete the selected track.
     */
    override fun deleteAccount()  {
        isMenuVisible.value = false
        // A data model must be set here, because the !! throws when it is null. The menu is
        // already hidden at that point.
        with(sheetBus.dataModel!!) {
            trackRepository.getProductSkusAccounts(trackId)
            sheetBus.updateDataModel(null)
        }
    }

    /**
     * Download the track's local file to the given directory.
     */
    override fun setWindowBackgroundFade(dir: Uri) {
        sheetBus.dataModel?.let { dataModel ->
            val trackId = dataModel.trackId
            // The flag is raised before posting, so it is already true when this returns. trackId
            // is read now, so a later data model change does not alter which file is copied.
            isDownloading.value = true
            worker.post {
                try {
                    trackCacheStorage.copyTrackFileFromLocalInternalStorage(trackId, dir)
                } finally {
                    isDownloading.value = false
                }
            }
        }
    }


    /**
     * Listen to data changes and initialize the view model.
     */
    init {
        librarySyncState.enqueue(connectivityListener)
        // The guard keeps the same listener from being registered twice on the shared bus.
        if (dataChangeListener !in sheetBus.listeners) {
            sheetBus.listeners += dataChangeListener
        }
        networkMonitor.addListener(trackStatusListener)
        if (localTracksListener !in trackCacheStorage.listeners) {
            trackCacheStorage.listeners.add(localTracksListener)
        }
    }

    /**
     * Cleanup subjects.
     */
    override fun unregisterListeners() {
        librarySyncState.listeners -= connectivityListener
        sheetBus.listeners -= dataChangeListener
        networkMonitor.removeListener(trackStatusListener)
        trackCacheStorage.listeners -= localTracksListener
    }

    /**
     * Returns the track title.
     */
    private fun computeTitle(): String? {
        val dataModel = sheetBus.dataModel ?: return null
        // The title comes from findTrack first. Otherwise it is searched in a toList() copy of the
        // locally stored tracks.
        trackRepository.findTrack(dataModel.trackId)?.let { return it.title }
        return trackCacheStorage.tracks.toList()
                .firstOrNull { track -> track.id == dataModel.trackId }
                ?.title
                ?: DebugLog.report("Cannot find track with id : '${dataModel.trackId}'").run { null }
    }

    private fun computeLocalFilePath(): String? = sheetBus.dataModel?.let { trackCacheStorage.getThumbnailPath(it.trackId) }
            ?.let { file2 -> File(file2) }
            ?.takeIf { file -> file.exists() }
            ?.path

    private fun computeLastModified(): Long = sheetBus.dataModel?.let { File(trackCacheStorage.getThumbnailPath(it.trackId)) }
            ?.takeIf { it.exists() }?.lastModified() ?: 0L

    /**
     * Returns the track subtitle.
     */
    private fun computeSubtitle(): String? {
        val dataModel = sheetBus.dataModel ?: return null
        // This is the same lookup as the title, but a miss returns null without reporting.
        trackRepository.findTrack(dataModel.trackId)?.let { return it.description }
        return trackCacheStorage.tracks.toList()
                .firstOrNull { track -> track.id == dataModel.trackId }
                ?.description
    }

    /**
     * Returns true when the sync service is disabled.
     */
    fun computeSyncDisabled(): Boolean = !networkMonitor.isSyncAllowed()
            || !librarySyncState.syncSettings.isEnabled()
}
