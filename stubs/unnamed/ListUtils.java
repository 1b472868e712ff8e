// Stand-in for the UI toolkit's list snapshot: a copy of the items taken once.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static final class Snapshot {
        public final List items;

        Snapshot(List items) {
            this.items = items;
        }
    }

    private ListUtils() {
    }

    public static Snapshot snapshot(ItemSource source) {
        return new Snapshot(new ArrayList(source.items()));
    }
}
