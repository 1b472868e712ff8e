// Stand-in for the protobuf-lite runtime (renamed internals): only the members its callers use.
package unnamed;

public final class ProtoInternal {
    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
}
