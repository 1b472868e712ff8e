// Stand-in for the serialization library's per-class adapter cache.
package unnamed;

public interface AdapterCache {
    TypeAdapter getOrCreate(TypeKey key);
}
