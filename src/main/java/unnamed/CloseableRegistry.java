/*
 * Holds a Converter, an insertion-ordered map and set, and a volatile closed flag. A static helper
 * closes any AutoCloseable without letting its exception escape.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

    public final Converter bufferPool;
    public final LinkedHashMap handlers;
    public final LinkedHashSet pending;
    public volatile boolean closed;

    public CloseableRegistry() {
        bufferPool = new Converter(26);
        handlers = new LinkedHashMap();
        pending = new LinkedHashSet();
    }

    public static void closeQuietly(AutoCloseable closeable) {
        // A null argument does nothing, and a failure while closing is passed to ErrorLog.onError
        // instead of being thrown.
        if (closeable != null)
            try {
                StringFormatter.close(closeable);
                return;
            } catch (Exception exception) {
                ErrorLog.onError(exception);
            }
    }
}
