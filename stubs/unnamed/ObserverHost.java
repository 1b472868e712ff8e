// Stand-in for a lifecycle owner's observer list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObserverHost {
    public final List<Object> observers = new ArrayList<>();
}
