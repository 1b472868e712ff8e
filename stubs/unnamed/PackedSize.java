// Stand-in for the UI toolkit's packed size or offset value.
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }
}
