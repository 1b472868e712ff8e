// Stand-in for a visibility tracker: its listeners and whether it is visible.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VisibilityTracker {
    public final List<Object> listeners = new ArrayList<>();
    public final ObservableState<Boolean> visible = new ObservableState<>(false);
}
