/*
 * Drives stem export: it lists the export formats offered for the loaded stemified track, checks
 * storage permissions and hands an export job to the export manager's task runner. Construction
 * registers a storage listener with storageManager and adds a progress feed for progressReporter;
 * the listener stays attached until unregisterListener is called. loadingState is raised when a
 * permission rationale is due and lowered by hideLoading or onError. playerState supplies the
 * stems for the format list and the export gate, while the job itself reads stems from
 * exportManager's mixer.
 */
package unnamed

import android.app.Activity


class ExportViewModel(
    val navigator: AnalyticsTracker,
    val exportManager: ExportManager,
    val progressReporter: ExportProgressReporter,
    val playerState: StemMixer,
    val storageManager: NetworkMonitor,
    val permissionHelper: HostContext
) : BaseViewModel(), ExportContract {

    /**
     * It is registered with storageManager in init and removed only by unregisterListener.
     */
    val storageListener = ExportListener(0, this)
    override val exportableTracks = StateList(emptyList())
    override val loadingState = StateFlowFactory.mutableStateOf(false)
    
    init {
        storageManager.addListener(storageListener)
        // The export progress updater feeds each reporter listed in the session's shape holder.
        val feeds = exportManager.shapeHolder.animations
        // Owners are compared by identity, so a second view model with the same reporter does not
        // add a second feed.
        if (feeds.none { (it as ShapeAnimation).owner.reporter === progressReporter }) {
            feeds.add(ShapeAnimation(ShapeAnimation.Owner(progressReporter)))
        }
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    override fun refreshTracks() {
        this.loadTracks()
    }

    override fun unregisterListener() {
        storageManager.removeListener(storageListener)
    }

    /**
     * A format is listed only when storage is not restricted, the format is supported and
     * isAvailable is false for the track. E.g. unrestricted storage, a supported format and
     * isAvailable false add it, while isAvailable true leaves it out. With no stems or no
     * stemifiedTrackId, the list is empty.
     */
    fun loadTracks() {
        val tracks = playerState.stems
        var collection: Collection<ExportOptions> = emptyList()
        val stemifiedTrackId = tracks?.stemifiedTrackId
        if (tracks != null && stemifiedTrackId != null) {
            val t = ExportFormats.all
            val arrayList = ArrayList<ExportOptions>()
            for (t1 in t) {
                if (!(storageManager.isRestricted() || !t1.supported || storageManager.isAvailable(stemifiedTrackId!!))) {
                    arrayList.add(t1)
                }
            }
            collection = arrayList
        }
        // Contents are replaced only when the comparison reports a difference.
        if (this.exportableTracks != collection) {
            this.exportableTracks.clear()
            this.exportableTracks.addAll(collection)
        }
    }

    override fun onError(callback: CancelableCallback) {
        this.loadingState.value = false
        callback.cancel()
    }

    /**
     * Export proceeds only when storage is restricted, the format is unsupported or isAvailable is
     * true, which is the reverse of loadTracks' test; otherwise navigator records the EXPORT event
     * and nothing is exported.
     */
    override fun startExport(
        scope: ExportScope,
        launcher: IntentLauncherAction,
        options: ExportOptions,
        callback: CancelableCallback
    ) {
        val tracks = playerState.stems
        if (tracks != null) {
            val stemifiedTrackId = tracks.stemifiedTrackId!!
            if (storageManager.isRestricted() || !options.supported || storageManager.isAvailable(
                    stemifiedTrackId
                )
            ) {

                // Every storage permission must check as 0 before the export continues. At the
                // first one that does not, a due rationale for any permission raises loadingState;
                // otherwise launcher is invoked, and either way the call ends.
                for (permission in StemsUiUtils.storagePermissions()) {
                    if (PermissionUtils.checkPermission(
                            AppContainer2.instance.application,
                            permission
                        ) != 0
                    ) {
                        for (permission2 in StemsUiUtils.storagePermissions()) {
                            if (PermissionUtils.shouldShowRationale(
                                    permissionHelper.context as Activity,
                                    permission2
                                )
                            ) {
                                this.loadingState.value = true
                                return
                            }
                        }
                        launcher.invoke()
                        return
                    }
                }

                // Progress is reported as 0 before the track lookup below, so it is still reported
                // when that lookup fails.
                val exportProgress = ExportProgress(0.0f)
                progressReporter.report(exportProgress)

                val i = CallbackHandler(16, this, callback)
                val manager = exportManager
                val mixer = manager.stemMixer
                val loadedStems = mixer.stems
                if (loadedStems != null) {
                    val stemList = loadedStems.stems
                    val trackId = loadedStems.stemifiedTrackId
                    // The job reads exportManager's mixer and repository, not playerState; an id
                    // with no matching track only logs a warning.
                    val track = manager.trackRepository.tracks().firstOrNull { it.trackId() == trackId }
                    if (track != null) {
                        val title = track.title().trim()
                        // The format follows the declaration position of options; e.g. ordinal 3
                        // gives FLAC, so reordering ExportOptions changes the chosen format.
                        val format = when (options.ordinal) {
                            0 -> AudioFileFormat.OPUS
                            1 -> AudioFileFormat.M4A
                            2 -> AudioFileFormat.AAC
                            3 -> AudioFileFormat.FLAC
                            4 -> AudioFileFormat.WAV
                            else -> {
                                throw NoWhenBranchMatchedException()
                                return
                            }
                        }
                        val groups: Collection<ExportStemGroup> = if (scope == NoStemsScope) {
                            emptyList()
                        } else if (scope == AllStemsScope) {
                            // Groups follow StemsType declaration order, then the other-stems
                            // group, and empty groups are dropped; e.g. one selected type plus no
                            // remaining stems gives a single group.
                            val selectedStems = manager.instrumentStore.activeInstruments
                            // One group per selected stem category, plus the group of remaining stems
                            (StemsType.values().filter { selectedStems.contains(it) }
                                .map { ExportManager.stemGroup(stemList, it) } + manager.otherStemsGroup(stemList))
                                .filter { it.stems.isNotEmpty() }
                        } else if (scope is SingleStemScope) {
                            // OTHER uses the other-stems group instead of a per-type group; an
                            // empty group leaves the list empty.
                            val stemType = scope.stemType
                            listOf(
                                if (stemType == StemsType.OTHER) manager.otherStemsGroup(stemList)
                                else ExportManager.stemGroup(stemList, stemType)
                            ).filter { it.stems.isNotEmpty() }
                        } else {
                            throw NoWhenBranchMatchedException()
                            return
                        }
                        manager.taskRunner.submit(ExportRunnable(scope, manager, title, format, groups, track, i, 1))
                        return
                    }
                    DebugLog.warn("Try to export an unknown track : " + trackId)
                    return
                }
                DebugLog.error("Could not export if no track is loaded")
                return
            }
            navigator.track(NavigationEvent.EXPORT)
            return
        }
        DebugLog.error("Could not export if no track is loaded")
    }
}
