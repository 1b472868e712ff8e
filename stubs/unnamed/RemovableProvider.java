// Stand-in for a provider that hands out registrations (routes, subscriptions) and drops them on
// dispose.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RemovableProvider {
    public final List<Object> registered = new ArrayList<>();

    public void remove(Object registration) {
        registered.remove(registration);
    }
}
