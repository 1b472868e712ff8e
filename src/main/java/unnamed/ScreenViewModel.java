package unnamed;

/** The instrument sheet's model: its state (a ScreenStateReady or an ExportFormat, or null) and callbacks. */
public interface ScreenViewModel extends ScreenCallbacks {
    ObservableState getState();
}
