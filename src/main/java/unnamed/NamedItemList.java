/*
 * Pairs a name with a list of items as a NamedModel; both fields are final.
 */
package unnamed;

import java.util.List;

public final class NamedItemList implements NamedModel {
    public final String name;
    public final List<?> items;

    public NamedItemList(String name, List<?> items) {
        this.name = name;
        this.items = items;
    }
}
