// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class PackedOffset {
    public final long packedValue;
    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
