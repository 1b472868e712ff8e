/*
 * Groups a cache key, a list of alternate keys that is always empty, and a task handle. Each value
 * is checked for null before it is stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class RequestConfig {
    public final CacheKey source;
    public final List alternateKeys;
    public final TaskHandle handle;

    public RequestConfig(CacheKey source, TaskHandle handle) {
        List list = Collections.EMPTY_LIST;
        // The checks run in field order, so a null source fails before the handle is checked.
        AppUtils.checkNotNullMessage(source, "Argument must not be null");
        this.source = source;
        AppUtils.checkNotNullMessage(list, "Argument must not be null");
        this.alternateKeys = list;
        AppUtils.checkNotNullMessage(handle, "Argument must not be null");
        this.handle = handle;
    }
}
