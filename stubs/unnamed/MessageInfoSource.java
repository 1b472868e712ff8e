// Stand-in for the protobuf-lite runtime (renamed internals): only the members its callers use.
package unnamed;

public interface MessageInfoSource {
}
