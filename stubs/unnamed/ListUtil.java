// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtil {
    public static ListBuilder builderWithCapacity(int capacity) {
        return new ListBuilder(capacity);
    }
    public static List of(Object[] items) {
        return Arrays.asList(items);
    }
}
