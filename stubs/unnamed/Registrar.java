// Stand-in for a registry of registrations (added by an effect, removed on dispose).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Registrar {
    public final List<Registration> registrations = new ArrayList<>();

    public void register(Registration registration) {
        registrations.add(registration);
    }

    public void unregister(Registration registration) {
        registrations.remove(registration);
    }
}
