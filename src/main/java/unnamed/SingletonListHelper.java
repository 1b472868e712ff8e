/*
 * Exposes Collections.singletonList under two names; both methods return the same immutable,
 * fixed-size list of one element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** One-element lists. */
public final class SingletonListHelper {
    private SingletonListHelper() {
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
