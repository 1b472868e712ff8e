/*
 * Backs one track row. At construction it looks the track up in TrackRepository and snapshots its
 * title, subtitle, file path, modification time and sync status into observable states. It then
 * registers three listeners with the account repository, network monitor and track repository, and
 * unregisterListeners removes each one. Clicking the sync status can show an offline notice or a
 * sign-in request.
 */
package unnamed

import java.io.File

class TrackSyncViewModel(val trackRef: TrackRef, val eventBus: AccountRepository,
                         val navigator: EventBus, val actions: NetworkModule,
                         val networkMonitor: NetworkMonitor, val trackRepository: TrackRepository) : BaseViewModel(), TrackRowModel {

    val titleState: ObservableState<Any?>
    val subtitleState: ObservableState<Any?>
    val detailsState: ObservableState<Any?>
    val lastModified: LongValue
    val statusState: ObservableState<Any?>
    val trackListener: AccountListener
    val syncListener: ExportListener
    val taskListener: TaskListener

    init {
        // Each state calls findTrackEntry again, scanning the track list once per field, and a
        // missing track gives "no title" with a null subtitle and path.
        titleState = StateFlowFactory.create<Any?>(findTrackEntry()?.title() ?: "no title")
        subtitleState = StateFlowFactory.create<Any?>(findTrackEntry()?.subtitle())
        detailsState = StateFlowFactory.create<Any?>(findTrackEntry()?.filePath())
        // This is zero when the track or path is missing, and File.lastModified also returns 0 for
        // a file that does not exist.
        lastModified = LongValue(findTrackEntry()?.filePath()?.let(::File)?.lastModified() ?: 0L)
        statusState = StateFlowFactory.create<Any?>(computeSyncStatus())
        // The listeners take this model as owner and are registered only after every state field
        // is set.
        trackListener = AccountListener(0, this)
        syncListener = ExportListener(2, this)
        taskListener = TaskListener(1, this)
        this.eventBus.enqueue(this.trackListener)
        this.networkMonitor.addListener(this.syncListener)
        this.trackRepository.addListener(this.taskListener)
    }

    override fun unregisterListeners() {
        eventBus.pendingActions.remove(trackListener)
        networkMonitor.removeListener(syncListener)
        trackRepository.listeners.remove(taskListener)
    }

    override fun syncStatus(): ObservableState<Any?> {
        return statusState
    }

    override fun details(): ObservableState<Any?> {
        return detailsState
    }

    fun findTrackEntry(): TrackItem? {
        return trackRepository.tracks().firstOrNull { it.trackId() == trackRef.trackId }
    }

    override fun getTitle(): Text<Any?> {
        return titleState
    }

    fun computeSyncStatus(): SyncStatus {
        var result: SyncStatus? = null
        // NEW_TRACK wins regardless of connectivity; otherwise SYNCHRONIZED needs both a network
        // connection and a logged-in account.
        if (!trackRepository.newTrackIds.contains(trackRef.trackId)) {
            if (networkMonitor.isConnected() && eventBus.state.isLoggedIn()) {
                return SyncStatus.SYNCHRONIZED
            }
            result = SyncStatus.NOT_SYNCHRONIZED
        } else {
            result = SyncStatus.NEW_TRACK
        }
        return result
    }

    override fun subtitle(): Text<Any?> {
        return subtitleState
    }

    override fun removeTrack() {
        val trackRemovedEvent = TrackRemovedEvent(trackRef.trackId)
        navigator.post(trackRemovedEvent)
    }

    override fun onSyncStatusClicked() {
        // Only the status at ordinal 1 acts: being offline is reported before a missing sign-in,
        // and when both are fine nothing is shown.
        when ((statusState.value as SyncStatus).ordinal) {
            0 -> return
            1 -> {
                if (!networkMonitor.isConnected()) {
                    actions.show(OfflineNotice.instance)
                } else if (!eventBus.state.isLoggedIn()) {
                    actions.show(SignInRequest.instance)
                }
            }
            2 -> return
            else -> ErrorLog.noBranchMatched()
        }
    }

    override fun modificationTime(): LongValue {
        return lastModified
    }

    override fun provideTrackId(value: TrackIdCallback) {
        value.onTrackId(trackRef.trackId)
    }
}
