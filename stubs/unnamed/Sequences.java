// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public class Sequences {
    public static Iterable map(Iterable items, Function1 transform) {
        ArrayList mapped = new ArrayList();
        for (Object item : items) {
            mapped.add(transform.invoke(item));
        }
        return mapped;
    }
}
