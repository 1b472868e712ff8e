// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class PackedOffset {
    public long packedValue;
}
