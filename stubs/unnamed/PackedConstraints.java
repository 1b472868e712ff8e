// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class PackedConstraints {
    public final long value;
    public PackedConstraints(long value) {
        this.value = value;
    }
}
