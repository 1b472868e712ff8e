// Stand-in for the UI toolkit's text selection controller (renderer, draws nothing): whether the
// toolbar and the selection are shown and which handles are.
package unnamed;

public class SelectionControl {
    public boolean toolbarShown;
    public boolean selectionShown;
    public HandleMode handleMode = HandleMode.None;

    public void setToolbarShown(boolean shown) {
        toolbarShown = shown;
    }

    public void setHandleMode(HandleMode mode) {
        handleMode = mode;
    }

    public void showSelection(boolean show) {
        selectionShown = show;
        handleMode = show ? HandleMode.Selection : HandleMode.None;
    }
}
