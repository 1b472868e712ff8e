// Stand-in for the UI toolkit's saveable state registry: restored values by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SaveableRegistry {
    public final Map<String, Object> restored = new HashMap<>();
}
