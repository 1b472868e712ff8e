/*
 * Turns recorder state, preview state and microphone permission into a CameraMode that the UI
 * observes, plus a flag for whether a system permission request is in progress. It registers
 * listeners on the recorder and the preview at construction, and release must be called to remove
 * them. Permission handling moves through onStartRecording, onPermissionRequested and then denial,
 * dismissal or a return from the settings screen. A persisted asked flag, together with the
 * rationale check, decides whether to launch the system request again or send the user to
 * settings.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

class RecordingPermissionPresenter(
    recorder: AppStateHolder,
    preview: PreviewSession,
    permissionPreferences: PermissionPreferences,
    hostContext: HostContext,
) : BaseViewModel(), RecordingPermissionCallbacks {

    private val recorder: AppStateHolder = recorder
    private val preview: PreviewSession = preview
    private val permissionPreferences: PermissionPreferences = permissionPreferences
    private val hostContext: HostContext = hostContext

    /**
     * Computed while the object is being built, so the recorder and preview properties above must
     * be declared first, or computeInitialState would read them before they are set.
     */
    override val permissionState: ObservableState<CameraMode?> = StateFlowFactory.create(computeInitialState())
    override val requesting: ObservableState<Boolean> = StateFlowFactory.create(false)

    /**
     * Ignores the event's status and re-reads recorder.status. For example, a RecordedStatus with
     * no preview recording gives PREVIEW.
     */
    private val recorderListener = RecorderListener(next = { status ->
        val defaultStatus = recorder.status
        when (defaultStatus) {
            is RecordingStatus, IdleStatus -> {
                updateState(CameraMode.RECORD)
            }
            is RecordedStatus -> {
                if (preview.recording != null) {
                    updateState(CameraMode.RECORD)
                } else {
                    updateState(CameraMode.PREVIEW)
                }
            }
            else -> {
                ErrorLog.unexpectedBranch()
            }
        }
    })

    /**
     * Any preview event switches to PREVIEW, whatever its status.
     */
    private val previewListener = PreviewListener(next = { status ->
        updateState(CameraMode.PREVIEW)
    })

    /**
     * The contains checks keep a listener from being added twice to a shared list.
     */
    init {
        if (!this.recorder.listeners.contains(recorderListener)) {
            this.recorder.listeners.add(recorderListener)
        }
        if (!this.preview.listeners.contains(previewListener)) {
            this.preview.listeners.add(previewListener)
        }
    }

    private fun computeInitialState(): CameraMode? {
        return when (val status = recorder.status) {
            is RecordingStatus, IdleStatus -> CameraMode.RECORD
            is RecordedStatus -> {
                if (preview.recording != null) {
                    CameraMode.RECORD
                } else {
                    CameraMode.PREVIEW
                }
            }
            else -> {
                ErrorLog.unexpectedBranch()
                null
            }
        }
    }

    /**
     * Only an idle recorder goes through the permission flow; while recording or recorded the call
     * does nothing. The Activity cast throws if the host context is not an Activity.
     */
    override fun onStartRecording(launchAction: IntentLauncherAction) {
        when (val status = recorder.status) {
            IdleStatus -> {
                when {
                    PermissionUtils.checkPermission(hostContext.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> {
                        updateState(CameraMode.RECORD)
                    }
                    // Already asked once and no rationale any more: only the settings screen can grant it
                    permissionPreferences.asked && !PermissionUtils.shouldShowRationale(hostContext.context as Activity, Manifest.permission.RECORD_AUDIO) -> {
                        updateState(CameraMode.REQUEST_PERMISSION_SETTINGS)
                    }
                    else -> {
                        launchAction.invoke()
                    }
                }
            }
            is RecordedStatus, is RecordingStatus -> {
            }
            else -> {
                ErrorLog.unexpectedBranch()
            }
        }
    }

    /**
     * Runs the launcher before clearing requesting.
     */
    override fun onRecordStopped(launchAction: IntentLauncherAction) {
        launchAction.invoke()
        requesting.value = false
    }

    override fun onSettingsReturned() {
        // Acts only after a redirect to settings; if permission is still missing, the settings
        // mode stays.
        if (permissionState.value != CameraMode.REQUEST_PERMISSION_SETTINGS) return
        if (PermissionUtils.checkPermission(hostContext.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            updateState(CameraMode.RECORD)
        }
    }

    /**
     * Clearing asked lets the next attempt go through the system dialog instead of the settings
     * redirect.
     */
    override fun onPermissionDenied() {
        updateState(CameraMode.RECORD)
        if (permissionPreferences.asked) {
            permissionPreferences.asked = false
        }
        requesting.value = false
    }

    override fun onPermissionDismissed(onRequestPermission: () -> Unit) {
        requesting.value = false
        onRequestPermission()
    }

    override fun onRationaleDismissed(onRequestPermission: () -> Unit) {
        requesting.value = false
        onRequestPermission()
    }

    /**
     * On a first request, asked is false, so requesting becomes true, asked is saved as true and
     * the mode is RECORD. On a later request with no rationale, it goes to settings and requesting
     * stays unchanged.
     */
    override fun onPermissionRequested() {
        var targetMode = CameraMode.RECORD
        when {
            permissionPreferences.asked && !PermissionUtils.shouldShowRationale(hostContext.context as Activity, Manifest.permission.RECORD_AUDIO) -> {
                targetMode = CameraMode.REQUEST_PERMISSION_SETTINGS
            }
            else -> {
                requesting.value = true
            }
        }
        if (!permissionPreferences.asked) {
            permissionPreferences.asked = true
        }
        updateState(targetMode)
    }

    override fun release() {
        recorder.listeners.remove(recorderListener)
        preview.listeners.remove(previewListener)
    }

    /**
     * Skips writes of an equal mode so observers are not notified again.
     */
    private fun updateState(mode: CameraMode) {
        if (permissionState.value == mode) return
        permissionState.value = mode
    }

}
