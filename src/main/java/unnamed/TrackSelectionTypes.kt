package unnamed

/** What the source selection screen reads and calls (TrackSelectionViewModel). */
interface TrackSelectionActions {
    val listItems: ObservableList<Any>
    val errorType: ObservableState<TrackErrorType>
    val canSelect: ObservableState<Boolean>
    val canImport: Text<Boolean>
    val progress: Text<Boolean>
    val canSubmit: Text<Boolean>
    val showLoading: Text<Boolean>
    val trackTooLongPopup: ObservableState<Boolean>
    fun showTrackTooLongPopup()
    fun dismissTrackTooLongPopup()
    fun onPlayRequested()
    fun dismissLoading()
    fun removeListeners()
}

/** Whether a file can be imported now, and whether an import is in progress; listeners are told of changes. */
class ImportStateHolder {
    @JvmField var canImport = true
    @JvmField var progress = false
    @JvmField val listeners = ArrayList<Any>()

    fun addListener(listener: Any) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun update(canImport: Boolean, progress: Boolean) {
        this.canImport = canImport
        this.progress = progress
        for (listener in ArrayList(listeners)) (listener as () -> Unit)()
    }
}

/** Kind 1: the track selection follows the import state. */
class RepositoryListener(@JvmField val viewModel: TrackSelectionViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onImportStateChanged()
}

enum class TrackErrorType {
    NONE,
    INTERNAL_ERROR,
    FILE_MIME_TYPE_NOT_SUPPORTED_ERROR,
    FILE_SIZE_NOT_SUPPORTED,
    FILE_DURATION_NOT_SUPPORTED,
    INTERNET_ERROR,
}

/** The steps of a failed project creation that the track selection tells apart (CreatingStemsProjectEvent.kind). */
object ProjectCreationErrorEvent {
    @JvmField val ProjectCreationError: Any = CreationStep.CREATING_REMOTE_STEMS_PROJECT
    @JvmField val MimeTypeCheckError: Any = CreatingRemoteStemsStatus.FILE_MIME_TYPE_NOT_SUPPORTED
    @JvmField val SizeCheckError: Any = CreatingRemoteStemsStatus.FILE_SIZE_NOT_SUPPORTED
    @JvmField val DurationCheckError: Any = CreatingRemoteStemsStatus.FILE_DURATION_NOT_SUPPORTED
    object Cancelled
    object NetworkError
}

/** StemificationController's stems project ids, when there are some. */
interface StemsProjectList {
    fun ids(): List<String>
    fun items(): List<String> = ids()
}

/** A list of project ids fixed until the next change. */
data class StemsListStatic(@JvmField val projectIds: List<String>) : StemsProjectList {
    override fun ids() = projectIds
}

/** A list of project ids some of which are still being processed. */
data class StemsListDynamic(@JvmField val projectIds: List<String>) : StemsProjectList {
    override fun ids() = projectIds
}

/** The rows of the source selection list. */
object PermissionsRow
object CreateProjectRow
data class SectionHeader(@JvmField val source: ContentSource)
data class FlagRow(@JvmField val project: FlagValue)
data class SourcedRow(@JvmField val track: SourcedTrackItem)
data class DemoRow(@JvmField val track: DemoTrackItem)

/** Kind 1: the track selection follows StemificationController's stems list. */
class StemsListListener(@JvmField val kind: Int, @JvmField val viewModel: TrackSelectionViewModel) : () -> Unit {
    override fun invoke() = viewModel.onStemsListChanged()
}
