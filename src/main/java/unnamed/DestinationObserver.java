package unnamed;

/** Told by ActionDispatcher when the app destination changes. */
public interface DestinationObserver {
    void onDestinationChanged();
}
