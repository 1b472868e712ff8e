package unnamed;

/** Loading state of a store, and download state of a demo track. */
public enum DownloadState {
    IDLE,
    INITIALIZING,
    INITIALIZED,
    DOWNLOADING,
    AVAILABLE
}
