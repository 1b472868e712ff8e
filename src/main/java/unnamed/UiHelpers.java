package unnamed;

import kotlin.Pair;

public final class UiHelpers {
    private UiHelpers() {
    }

    /** Holds a value's and a label's parameters together. */
    public static Pair createStateHolder(DrawParams value, DrawParams label) {
        return new Pair(value, label);
    }
}
