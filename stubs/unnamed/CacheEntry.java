// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

import java.lang.ref.SoftReference;

public final class CacheEntry {
    public SoftReference reference = new SoftReference(null);
    public Object value;
    public CacheEntry() {}
    public CacheEntry(Object value) {
        this.value = value;
    }
}
