package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * All library tracks: the stemified ones from the cache storage, then the demo tracks. Listeners
 * are told when the storage changes (through entry, queued on the storage's pending actions).
 */
public class TrackRepository {
    public final StemifiedTrackCacheStorage storage;
    public final DemoTrackRepository demoRepository;
    public final StemsTaskEntry entry = new StemsTaskEntry(2, this);
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final HashSet<String> newTrackIds = new HashSet<>();

    public TrackRepository(StemifiedTrackCacheStorage storage, DemoTrackRepository demoRepository) {
        this.storage = storage;
        this.demoRepository = demoRepository;
    }

    public final List<TrackItem> tracks() {
        ArrayList<TrackItem> all = new ArrayList<>(storage.tracks);
        all.addAll(demoRepository.getTrackItems());
        return all;
    }

    public final void addListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void markTrackAsSeen(String id) {
        newTrackIds.remove(id);
    }
}
