// Stand-in for the UI toolkit's velocity tracker: the positions of a gesture with their phase.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PositionTracker {
    public final List<long[]> positions = new ArrayList<>();

    public void addPosition(long position, PointerPhase phase) {
        positions.add(new long[] {position, phase.ordinal()});
    }
}
