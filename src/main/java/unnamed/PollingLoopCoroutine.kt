package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// Shows each subtitle in turn for eight seconds, then clears it.
internal suspend fun runPollingLoop(subtitles: List<String>, model: RowStateModel) {
    val intervalMs = 8_000L

    for (subtitle in subtitles) {
        model.pendingSubtitle = subtitle
        // The row state is written again each time, so observers see the new subtitle.
        model._rowState.value = model.rowState

        delay(intervalMs.milliseconds)
    }

    // This runs after the last subtitle, or at once for an empty list.
    model.pendingSubtitle = null
    model._rowState.value = model.rowState
}
