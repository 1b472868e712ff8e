// Stand-in for the collections library's forwarding collection: a collection backed by the object
// that getItems returns.
package unnamed;

import java.util.AbstractCollection;

public abstract class DelegatingCollection extends AbstractCollection {
    public abstract Object getItems();
}
