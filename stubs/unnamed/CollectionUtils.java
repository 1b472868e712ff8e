// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

import java.util.Collection;

public class CollectionUtils {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
