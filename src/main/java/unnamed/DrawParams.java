/*
 * Ordered list of parts; plus builds a new list and leaves both operands unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parameters gathered in order; plus appends. */
public final class DrawParams {
    public final List<Object> parts;

    public DrawParams(List<Object> parts) {
        this.parts = parts;
    }

    public DrawParams plus(DrawParams other) {
        List<Object> all = new ArrayList<>(parts);
        // Order is kept: [a] plus [b] gives [a, b].
        all.addAll(other.parts);
        return new DrawParams(all);
    }

    /**
     * The mask is not read; the result holds just the value.
     */
    public static DrawParams defaultValue(Object value, int mask) {
        return new DrawParams(Collections.singletonList(value));
    }

    public static DrawParams defaultLabel(Object label, int mask) {
        return new DrawParams(Collections.singletonList(label));
    }
}
