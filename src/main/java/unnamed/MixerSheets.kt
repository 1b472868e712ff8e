package unnamed

import com.google.android.gms.tasks.Task

/** What the mixer screen's sheets show (SheetHolder.current): the export screen, the session sheet, a stem's dialog, a sheet by kind. */
enum class ExportScreen { DEFAULT }

data class NavigationRequest(@JvmField val kind: Int, @JvmField val screen: ExportScreen)

enum class SessionSheet { DEFAULT }

data class StemToggleEvent(@JvmField val stem: ApiInstrument)

data class ModifierCallback(@JvmField val kind: Int)

/** The mixer's session sheet. */
class SessionHolder : SheetHolder()

/** The mixer's export navigation sheet. */
class ExportSheetHolder : SheetHolder()

/** Whether the mixer stops at the end of the track or loops. */
enum class RepeatMode { ONE_TIME, LOOP }

/** The mixer's observers: each refreshes the part of StemMixerViewModel that its source feeds. */
class ExportStateObserver(@JvmField val viewModel: StemMixerViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadersIdleState().value = viewModel.areDialogsClosed()
    }
}

class ViewFactoryObserver(@JvmField val viewModel: StemMixerViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadersIdleState().value = viewModel.areDialogsClosed()
    }
}

class ClockObserver(@JvmField val viewModel: StemMixerViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadersIdleState().value = viewModel.areDialogsClosed()
        viewModel.refreshStemSheet()
    }
}

class InstrumentStoreObserver(@JvmField val kind: Int, @JvmField val viewModel: StemMixerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.rebuildStemVolumes()
        viewModel.refreshHasChanges()
    }
}

class TrackRepositoryObserver(@JvmField val kind: Int, @JvmField val viewModel: StemMixerViewModel) : ChangeListener {
    override fun onChanged() {
        viewModel.refreshTrackInfo()
    }
}

/** The in-app review service of the ReviewManager. */
class ReviewLauncher(@JvmField val reviewManager: PlayReviewManager)

/** When the review flow's info arrives, launches the flow over the host activity, if one is shown. */
class ReviewFlowListener(
    @JvmField val launcher: ReviewLauncher,
    @JvmField val host: android.app.Activity?,
    @JvmField val requestedAt: Long,
) : (Task<*>) -> Unit {
    override fun invoke(task: Task<*>) {
        if (task.isSuccessful() && host != null) {
            launcher.reviewManager.launchReviewFlow(host, task.getResult() as ReviewInfo)
        }
    }
}
