// Stand-in for the image library's immutable headers: each name joined to a comma-separated value.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rebuilds the comma-joined map on every toMap call, whereas Glide's LazyHeaders builds it once
 * and caches it.
 */
public final class HeaderSet {
    public final Map headers;

    public HeaderSet(Map headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    public Map toMap() {
        HashMap result = new HashMap();
        for (Object entry : headers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            StringBuilder value = new StringBuilder();
            for (Object part : (List) e.getValue()) {
                if (value.length() > 0) {
                    value.append(',');
                }
                value.append(part);
            }
            result.put(e.getKey(), value.toString());
        }
        return result;
    }
}
