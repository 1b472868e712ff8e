package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the UI toolkit's composition local key (renderer, draws nothing): a key with the
// value used where no provider gives one.
public final class CompositionLocal {
    private final Function0<?> defaultValue;

    public CompositionLocal(Function0<?> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object defaultValue() {
        return defaultValue == null ? null : defaultValue.invoke();
    }

    /** A one-entry map that provides value for this local. */
    public CompositionLocalMap provides(Object value) {
        return CompositionLocalMap.EMPTY_MAP.put(this, value);
    }
}
