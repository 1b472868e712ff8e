// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.util.List;

public final class CueBatch {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;
    public CueBatch(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
