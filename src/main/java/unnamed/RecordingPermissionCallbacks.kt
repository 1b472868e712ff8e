package unnamed

/** What the record screen's permission and mode handling reads and calls. */
interface RecordingPermissionCallbacks {
    val permissionState: ObservableState<CameraMode?>
    val requesting: ObservableState<Boolean>
    fun onStartRecording(launchAction: IntentLauncherAction)
    fun onRecordStopped(launchAction: IntentLauncherAction)
    fun onSettingsReturned()
    fun onPermissionDenied()
    fun onPermissionDismissed(onRequestPermission: () -> Unit)
    fun onRationaleDismissed(onRequestPermission: () -> Unit)
    fun onPermissionRequested()
    fun release()
}
