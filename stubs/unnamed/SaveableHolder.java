// Stand-in for the UI toolkit's saveable state holder: its registry, values and key, and the
// entries registered while it is active.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SaveableHolder {
    public final SaveableRegistry registry;
    public final Map values;
    public final SaveableKey key;
    public final List<Object> entries = new ArrayList<>();

    public SaveableHolder(SaveableRegistry registry, Map values, SaveableKey key) {
        this.registry = registry;
        this.values = values;
        this.key = key;
    }
}
