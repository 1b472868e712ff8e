// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

public final class SerializerClassValue {
    public final java.util.concurrent.ConcurrentHashMap entries = new java.util.concurrent.ConcurrentHashMap();
    public Object get(Object type) {
        return entries.computeIfAbsent(type, key -> new CacheEntry());
    }
}
