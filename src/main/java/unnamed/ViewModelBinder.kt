package unnamed

/**
 * Binds CreateStemsController's state to UI values; TaskRunnable kind 3 recomputes each field when
 * the state changes.
 */
class ViewModelBinder(@JvmField val controller: CreateStemsController) {
    @JvmField val headerState = ObservableState<String?>(null)
    @JvmField val messageState = ObservableState<Any?>(null)
    @JvmField val pendingStatusState = ObservableState<ProjectInfo?>(null)
    @JvmField val progressState = ObservableState(false)
    @JvmField val actionState = ObservableState(false)
    @JvmField var refreshCount = 0

    /** The song's name while one is being read or created. */
    fun computeHeader(): String? = when (val state = controller.state) {
        is SongPending -> state.info.title
        is CreatingStemsProjectEvent -> state.name
        else -> null
    }

    /** The step or failure status of the project being created. */
    fun computeMessage(): Any? = (controller.state as? CreatingStemsProjectEvent)?.kind

    /** True while a song is read or waits for its project. */
    fun computeProgress(): Boolean = controller.state === SongEmpty || controller.state is SongPending

    /** True when a new song may be picked. */
    fun computeAction(): Boolean = controller.state === CreateStemsFinished || controller.state is CreatingStemsProjectEvent

    fun refresh() {
        refreshCount++
    }
}
