package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** A stems project row of the home library, as its screen reads it. */
interface ProjectRow {
    fun getTitle(): Text<*>
    fun getSubtitle(): Text<*>
    fun getStatus(): ObservableState<*>
    fun getFinished(): ObservableState<*>
    fun getProgress(): Text<*>
    fun getFilePath(): ObservableState<*>
    fun getLastModified(): LongValue
    fun openProject()
    fun performAction()
    fun dispose()
}

data class ProjectRowArgs(@JvmField val projectId: String) {
    val id: String get() = projectId
}

/** What a project row shows for its project's stemification stage. */
sealed class RowStatus
object IdleRowStatus : RowStatus()
object SeparatingRowStatus : RowStatus()
object DownloadIdleRowStatus : RowStatus()
object DownloadingRowStatus : RowStatus()
object WaitingRowStatus : RowStatus()
object ProcessingIdleRowStatus : RowStatus()
object ErrorRowStatus : RowStatus()

sealed class RowSubtitle
data class StatusSubtitle(@JvmField val text: String) : RowSubtitle()
object EmptySubtitle : RowSubtitle()
data class TextSubtitle(@JvmField val text: String) : RowSubtitle()

/** A stems project's stage on the stemification side. */
sealed class StemsStatus
object StatusNone : StemsStatus()
object StatusWaiting : StemsStatus()
/** The stems are being separated. */
object FlagState : StemsStatus()
object StatusProcessingIdle : StemsStatus()
object StatusDownloading : StemsStatus()
object StatusDownloadIdle : StemsStatus()
data class StemsErrorStatus(@JvmField val error: StemsError) : StemsStatus()

sealed class StemsError
object ErrorDownloadStatus : StemsError()
object ErrorProcessingStatus : StemsError()
object ErrorConnectionStatus : StemsError()
data class ErrorHttpStatus(@JvmField val code: Int) : StemsError()
data class ErrorInternalStatus(@JvmField val message: String?) : StemsError()

enum class ErrorReason { NETWORK_CONNECTION, INTERNAL_ERROR }

/** A project's failure, shown by NetworkModule's error popup. */
data class StemsErrorEvent(@JvmField val projectId: String, @JvmField val reason: ErrorReason)

/** A stems project as its row reads it: its titles and stage (StemificationController.findProject). */
class FlagValue(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val status: StemsStatus,
)

/** Kind 0: the project row follows its project's changes. */
class StemsObserver(@JvmField val kind: Int, @JvmField val viewModel: ProjectRowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.statusState.setValue(viewModel.computeStatus())
        viewModel.finishedState.setValue(viewModel.isFinishedStatus())
        viewModel.subtitleState.setValue(viewModel.computeSubtitle())
        viewModel.updatePolling()
        viewModel.startSeparationIfNeeded()
    }
}

/** Asks to open a project (ProjectRowViewModel.openProject). */
data class OpenProjectEvent(@JvmField val projectId: String)

/** The app's strings. */
class StringProvider(@JvmField val context: android.content.Context) {
    fun getString(id: Int): String = context.getString(id)
}

class FloatValue(value: Float) : ObservableState<Float>(value) {
    fun setFloat(value: Float) = setValue(value)
}

class LongValue(value: Long) : ObservableState<Long>(value) {
    fun setLongValue(value: Long) = setValue(value)
}

/** While the stems are separated, the row's subtitle names each step in turn, 3 s each. */
class PollingLoopCoroutine(
    @JvmField val steps: List<String>,
    @JvmField val viewModel: ProjectRowViewModel,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var index = 0
        while (true) {
            viewModel.pendingSubtitle = steps[index % steps.size]
            viewModel.subtitleState.setValue(viewModel.computeSubtitle())
            index++
            delay(3000L)
        }
    }
}

/** The row's progress while a stage runs: an estimate that grows towards 0.95 over [durationMs], refreshed every 100 ms. */
class ProgressPollingCoroutine(
    @JvmField val durationMs: Int,
    @JvmField val viewModel: ProjectRowViewModel,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = viewModel.progressState.getValue()
        var elapsed = 0L
        while (true) {
            viewModel.progressState.setFloat(start + (0.95f - start) * (elapsed.toFloat() / durationMs).coerceAtMost(1f))
            delay(100L)
            elapsed += 100L
        }
    }
}
