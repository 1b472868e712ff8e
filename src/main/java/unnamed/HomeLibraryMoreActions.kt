package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the home library's "more" sheet of a stemified track reads and calls. */
interface HomeLibraryMoreActions {
    val isVisible: ObservableState<Boolean>
    val isDownloading: ObservableState<Boolean>
    val isConfirmDialogVisible: ObservableState<Boolean>
    val isMenuVisible: ObservableState<Boolean>
    val isSyncDisabled: ObservableState<Boolean>
    val subtitle: ObservableState<String?>
    val title: ObservableState<String?>
    val localFilePath: ObservableState<String?>
    val lastModified: LongValue
    fun onBackPressed()
    fun onDismiss()
    fun onStopTracking()
    fun showMenu()
    fun hideMenu()
    fun showConfirmDialog()
    fun hideConfirmDialog()
    fun changeYearCallback(year: String, cancelCallback: CancelAction)
    fun deleteAccount()
    fun setWindowBackgroundFade(dir: Uri)
    fun unregisterListeners()
}

fun interface CancelAction {
    fun invoke()
}

/** The sheet's bus: the selected track's data model (null when the sheet is closed). */
class EventBus {
    @JvmField var dataModel: HomeLibraryMoreDataModel? = null
    @JvmField val listeners = ArrayList<() -> Unit>()
    /** Consumers of posted events (such as OpenProjectEvent). */
    @JvmField val eventListeners = ArrayList<(Any) -> Unit>()

    fun updateDataModel(model: HomeLibraryMoreDataModel?) {
        dataModel = model
        for (listener in ArrayList(listeners)) listener()
    }

    fun post(event: Any) {
        for (listener in ArrayList(eventListeners)) listener(event)
    }
}

val HomeLibraryMoreDataModel.trackId: String get() = selectedStemifiedTrackId

/** Whether the library sync is switched on, kept in preferences. */
class SyncSettings(@JvmField val preferences: android.content.SharedPreferences) {
    fun isEnabled(): Boolean = preferences.getBoolean("library_sync_enabled", false)

    fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean("library_sync_enabled", enabled).apply()
}

/** The library sync's state: its settings and the listeners told when it changes. */
class LibrarySyncState(@JvmField val syncSettings: SyncSettings) {
    @JvmField val listeners = ArrayList<() -> Unit>()

    fun enqueue(listener: () -> Unit) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun notifyChanged() {
        for (listener in ArrayList(listeners)) listener()
    }
}

/** Starts the library sync (switches it on; signed out, it asks to sign in instead) and logs the premium path of a limited sync. */
class LibrarySyncManager(@JvmField val tracker: AnalyticsTracker, @JvmField val syncState: LibrarySyncState,
                         @JvmField val accounts: AccountRepository, @JvmField val notices: NetworkModule) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun log(event: NavigationEvent) = tracker.logEvent(event)

    suspend fun syncLibrary() {
        if (!accounts.state.isLoggedIn()) return notices.show(SignInRequest.instance)
        syncState.syncSettings.setEnabled(true)
        syncState.notifyChanged()
    }
}

fun TrackRepository.findTrack(id: String): SourcedTrackItem? = storage.tracks.firstOrNull { it.id == id }

fun TrackRepository.renameTrack(id: String, title: String) =
    storage.updateTrack(id, title, storage.tracks.first { it.id == id }.caption, null)

/** Deletes the stemified track. */
fun TrackRepository.getProductSkusAccounts(id: String) = storage.deleteTrack(id)

val SourcedTrackItem.description: String? get() = caption

/**
 * Copies the track's audio files into [dir]: a file:// directory, or a document tree the user
 * picked (each file is created in it).
 */
fun StemifiedTrackCacheStorage.copyTrackFileFromLocalInternalStorage(trackId: String, dir: Uri) {
    val resolver: ContentResolver = AppContainer2.instance.application.contentResolver
    for (entry in getRequiredAudioFiles(trackId)) {
        val source = File(entry.path)
        if (dir.scheme == "file") {
            source.copyTo(File(dir.path, source.name), overwrite = true)
        } else {
            val parent = DocumentsContract.buildDocumentUriUsingTree(dir, DocumentsContract.getTreeDocumentId(dir))
            val target = DocumentsContract.createDocument(resolver, parent, "audio/ogg", source.name) ?: continue
            resolver.openOutputStream(target)?.use { out -> source.inputStream().use { it.copyTo(out) } }
        }
    }
}
