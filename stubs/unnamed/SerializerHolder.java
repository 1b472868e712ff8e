// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

public final class SerializerHolder {
    public final Serializer serializer;
    public SerializerHolder(Serializer serializer) {
        this.serializer = serializer;
    }
}
