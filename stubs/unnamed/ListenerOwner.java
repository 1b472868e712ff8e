// Stand-in for an owner of listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerOwner {
    public final List<Object> listeners = new ArrayList<>();
}
