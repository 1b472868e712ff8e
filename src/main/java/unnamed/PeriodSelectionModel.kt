package unnamed

/** Holds the model whose period list DispatchTask case 23 refreshes. */
class LibraryScope(@JvmField val model: Any)

/** Gives the current list of periods. */
fun interface DispatchItemsSource {
    fun getItems(): List<Any?>
}

/** The periods of a track list and the one selected (DispatchTask cases 23 and 24). */
class PeriodSelectionModel(@JvmField val trackStore: TrackStore, @JvmField val settings: PeriodSettings) {
    @JvmField var selectedIndex: Int? = null
    @JvmField var selectionSource: SelectionSource? = null

    fun selectPeriod(index: Int?, period: PeriodId, source: SelectionSource) {
        selectedIndex = index
        selectionSource = source
        trackStore.currentPeriod = period
    }
}

/** Whether tracking is paused for the model's periods. */
class PeriodSettings(@JvmField var status: Boolean)

/** An immutable snapshot of the periods. */
class TrackSelection private constructor(@JvmField val items: List<Any?>) {
    companion object {
        @JvmStatic
        fun of(items: List<Any?>): TrackSelection = TrackSelection(ArrayList(items))
    }
}

/** Extra data of the periods; none is kept. */
class TrackDataModel

/** The periods known to a model: the list, the first and last-modified periods, and the current one. */
class TrackStore {
    @JvmField var isDownloading: Any? = null
    @JvmField var libraryStatus: Any? = null
    @JvmField var lastModified: Any? = null
    @JvmField var currentPeriod: Any? = null
    @JvmField var dataModel: Any? = TrackDataModel()
    @JvmField var trackingPaused = false

    fun pauseTracking(paused: Boolean) {
        trackingPaused = paused
    }

    companion object {
        /** The period to start from: the first period, when the selection holds it. */
        @JvmStatic
        fun getLastModified(settings: PeriodSettings, selection: TrackSelection, first: PeriodId, model: TrackDataModel): PeriodId? =
            if (selection.items.contains(first)) first else null
    }
}

/** Where a period selection came from. */
enum class SelectionSource { USER, RESTORE }

/** Shows the periods of [host]'s model and reports the picked one (DispatchTask case 24). */
class PeriodPicker(@JvmField val host: PeriodPickerHost)

class PeriodPickerHost(@JvmField val viewModel: Any)
