/*
 * Answers the library track actions from three shared holders: every boolean query gets the same
 * false state, every string query gets the same null state, and the last-modified value is zero.
 * Every action has an empty body, so no method here changes those holders.
 */
package unnamed;

import android.net.Uri;

/** The library track sheet in the editor's preview: a closed sheet with no track; its actions do nothing. */
public final class PreviewViewModel implements HomeLibraryMoreActions {
    /**
     * Shared by isVisible, isDownloading, isConfirmDialogVisible, isMenuVisible and
     * isSyncDisabled, so a value set through one of them shows in all five.
     */
    private final ObservableState<Boolean> closed = new ObservableState<>(false);
    /**
     * Shared by the title, subtitle and local file path, which all start as null.
     */
    private final ObservableState<String> none = new ObservableState<>(null);
    private final LongValue lastModified = new LongValue(0L);

    public PreviewViewModel(Composer composer) {
    }

    @Override public ObservableState<Boolean> isVisible() { return closed; }
    @Override public ObservableState<Boolean> isDownloading() { return closed; }
    @Override public ObservableState<Boolean> isConfirmDialogVisible() { return closed; }
    @Override public ObservableState<Boolean> isMenuVisible() { return closed; }
    @Override public ObservableState<Boolean> isSyncDisabled() { return closed; }
    @Override public ObservableState<String> getSubtitle() { return none; }
    @Override public ObservableState<String> getTitle() { return none; }
    @Override public ObservableState<String> getLocalFilePath() { return none; }
    @Override public LongValue getLastModified() { return lastModified; }
    @Override public void onBackPressed() { }
    @Override public void onDismiss() { }
    @Override public void onStopTracking() { }
    @Override public void showMenu() { }
    @Override public void hideMenu() { }
    @Override public void showConfirmDialog() { }
    @Override public void hideConfirmDialog() { }
    @Override public void changeYearCallback(String year, CancelAction cancelCallback) { }
    @Override public void deleteAccount() { }
    @Override public void setWindowBackgroundFade(Uri dir) { }
    @Override public void unregisterListeners() { }
}
