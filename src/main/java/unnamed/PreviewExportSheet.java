/*
 * Answers the export contract with an empty track list and a loading flag that starts false.
 * hideLoading and onError set that flag back to false, and no method here sets it true.
 * Refreshing, unregistering and starting an export do nothing.
 */
package unnamed;

/** The export sheet's model in previews (inspection mode): no tracks, no loading, no export. */
public final class PreviewExportSheet implements ExportContract {
    public final int kind;
    /**
     * Wrapped once, so every call returns the same empty list holder.
     */
    private final StateList exportableTracks = new StateList(java.util.Collections.emptyList());
    private final ObservableState<Boolean> loadingState = new ObservableState<>(false);

    public PreviewExportSheet(int kind) {
        this.kind = kind;
    }

    @Override
    public StateList getExportableTracks() {
        return exportableTracks;
    }

    @Override
    public ObservableState<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public void hideLoading() {
        loadingState.setValue(false);
    }

    @Override
    public void refreshTracks() {
    }

    @Override
    public void unregisterListener() {
    }

    @Override
    public void onError(CancelableCallback callback) {
        loadingState.setValue(false);
        // Loading is cleared before the caller's callback is cancelled.
        callback.cancel();
    }

    @Override
    public void startExport(ExportScope scope, IntentLauncherAction launcher, ExportOptions options, CancelableCallback callback) {
    }
}
