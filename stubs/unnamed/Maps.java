// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

import java.util.Map;
import kotlin.Pair;

public class Maps {
    public static Map mapOf(Pair pair) {
        return java.util.Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
