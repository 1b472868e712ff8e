package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 1: loads the cached tracks of a StemifiedTrackCacheStorage from its database (on the
 * storage executor), then publishes them on the main thread and marks the storage INITIALIZED.
 */
public final class DownloadStateListener implements Runnable {
    public final Object model;
    public final int kind;

    public DownloadStateListener(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) model;
        List<CachedTrack> rows = storage.trackDao.getAll();
        ArrayList<SourcedTrackItem> loaded = new ArrayList<>(rows.size());
        for (CachedTrack row : rows) {
            loaded.add(storage.toTrack(row));
        }
        storage.eventSink.post(() -> {
            storage.tracks.clear();
            storage.tracks.addAll(loaded);
            storage.state = DownloadState.INITIALIZED;
            storage.runPendingActions();
        });
    }
}
