// Stand-in for the UI toolkit's list of pinned lazy-layout items (renamed internal).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PinnableItemList {
    public final List<PinnableItem> pinnedItems = new ArrayList<>();
}
