package unnamed

import java.io.File

/** The library track a TrackSyncViewModel follows. */
data class TrackRef(@JvmField val trackId: String)

/** What a library track row reads and calls (TrackSyncViewModel). */
interface TrackRowModel {
    fun getTitle(): Text<Any?>
    fun subtitle(): Text<Any?>
    fun details(): ObservableState<Any?>
    fun syncStatus(): ObservableState<Any?>
    fun modificationTime(): LongValue
    fun onSyncStatusClicked()
    fun removeTrack()
    fun provideTrackId(value: TrackIdCallback)
    fun unregisterListeners()
}

fun interface TrackIdCallback {
    fun onTrackId(trackId: String)
}

/** Declaration order fixes the ordinals TrackSyncViewModel.onSyncStatusClicked switches on. */
enum class SyncStatus { SYNCHRONIZED, NOT_SYNCHRONIZED, NEW_TRACK }

/** Posted on the library bus when a track row asks to remove its track. */
data class TrackRemovedEvent(@JvmField val trackId: String)

/** The sheet shown when a sync needs the network. */
object OfflineNotice {
    @JvmField val instance = this
}

/** The sheet that asks the user to sign in before a sync. */
object SignInRequest {
    @JvmField val instance = this
}

/** The image file a library track shows, if any. */
fun TrackItem.filePath(): String? = when (this) {
    is SourcedTrackItem -> thumbnailPath
    is DemoTrackItem -> thumbnail
    else -> null
}

/**
 * A TrackRepository listener: kind 1 refreshes a TrackSyncViewModel's row, kind 2 rebuilds a
 * TrackSelectionViewModel's list.
 */
class TaskListener(@JvmField val kind: Int, @JvmField val target: Any) : ChangeListener {
    override fun onChanged() {
        if (kind == 1) {
            val viewModel = target as TrackSyncViewModel
            val entry = viewModel.findTrackEntry()
            viewModel.titleState.value = entry?.title() ?: "no title"
            viewModel.subtitleState.value = entry?.subtitle()
            viewModel.detailsState.value = entry?.filePath()
            viewModel.lastModified.setLongValue(entry?.filePath()?.let(::File)?.lastModified() ?: 0L)
            viewModel.statusState.value = viewModel.computeSyncStatus()
        } else {
            (target as TrackSelectionViewModel).refreshListItems()
        }
    }
}
