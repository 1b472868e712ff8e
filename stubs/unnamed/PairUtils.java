// Stand-in for the UI toolkit's placeable pairing: each child with the size supplier it is placed by.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairUtils {
    private PairUtils() {
    }

    public static ArrayList pairs(List entries, Function0 supplier) {
        if (entries == null) return null;
        ArrayList result = new ArrayList();
        for (Object entry : entries) {
            result.add(new Pair(entry, supplier));
        }
        return result;
    }
}
