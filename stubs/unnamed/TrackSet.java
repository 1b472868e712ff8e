// Stand-in for the media player library (renamed internals): the groups of tracks a player currently offers.
package unnamed;

import java.util.List;

public final class TrackSet {
    public final List<TrackFormat> formats;

    public TrackSet(List<TrackFormat> formats) {
        this.formats = formats;
    }
}
