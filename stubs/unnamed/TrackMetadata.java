// Stand-in for the media player library (renamed internals): a track format's metadata entries.
package unnamed;

import java.util.List;

public final class TrackMetadata {
    public final List<Object> entries;

    public TrackMetadata(List<Object> entries) {
        this.entries = entries;
    }
}
