package unnamed;

/** Describes this install (the manifest) to the config sync and sends its events. */
public final class ConfigSyncer {
    public final AppManifest manifest;
    public final EventBatchFlushTask flushTask;
    public final int kind;

    public ConfigSyncer(AppManifest manifest, EventBatchFlushTask flushTask, int kind) {
        this.manifest = manifest;
        this.flushTask = flushTask;
        this.kind = kind;
    }

    /** A sync that failed: why, and how long it ran. */
    public void reportFailure(long elapsedMs, String key, String cause, String details) {
        android.util.Log.w("DS Synchronization", "Synchronization " + key + " failed after " + elapsedMs + " ms: " + cause + " " + details);
    }
}
