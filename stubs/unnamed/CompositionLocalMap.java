package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the UI toolkit's map of composition local values (renderer, draws nothing).
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY_MAP = new CompositionLocalMap(new HashMap<>());

    private final Map<CompositionLocal, Object> values;

    private CompositionLocalMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    public Object get(CompositionLocal local) {
        // Calls the default function on each miss; the UI toolkit computes a default once and
        // keeps it.
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public CompositionLocalMap put(CompositionLocal local, Object value) {
        Map<CompositionLocal, Object> copy = new HashMap<>(values);
        copy.put(local, value);
        return new CompositionLocalMap(copy);
    }

    public CompositionLocalMap plus(CompositionLocalMap other) {
        Map<CompositionLocal, Object> copy = new HashMap<>(values);
        copy.putAll(other.values);
        return new CompositionLocalMap(copy);
    }
}
