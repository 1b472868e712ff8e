package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A row whose subtitle cycles while work runs (runPollingLoop); rowState is what the row shows. */
class RowStateModel {
    var pendingSubtitle: String? = null
    val _rowState = MutableStateFlow<String?>(null)
    val rowState: String? get() = pendingSubtitle
}
