// Stand-in for the protobuf-lite runtime (renamed internals): only the members its callers use.
package unnamed;

public final class SchemaCache {
    public final java.util.concurrent.ConcurrentHashMap schemas = new java.util.concurrent.ConcurrentHashMap();
    public static final SchemaCache INSTANCE = new SchemaCache();
}
