// Stand-in for the UI runtime's attribute map: attribute values by key.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AttributeMap {
    public static final AttributeMap EMPTY = new AttributeMap(Collections.emptyMap());
    public final Map values;

    public AttributeMap(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeMap && values.equals(((AttributeMap) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
