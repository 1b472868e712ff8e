// Stand-in for an immutable one-element list builder.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TransformList {
    private TransformList() {
    }

    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
