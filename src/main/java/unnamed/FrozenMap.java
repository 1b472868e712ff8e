/*
 * Wraps a HashMap in a read-only view and takes its equality and hash code from the entries, so
 * two instances with equal contents compare equal.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {
    public final Map entries;
    public static final FrozenMap EMPTY = new FrozenMap(new HashMap());

    public FrozenMap(HashMap map) {
        super();
        // This is an unmodifiable view, not a copy: later changes to the HashMap passed in show
        // through.
        this.entries = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        else if(!(object instanceof FrozenMap)) {
            return false;
        }
        return this.entries.equals(((FrozenMap) object).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
