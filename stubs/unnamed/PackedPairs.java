// Stand-in for the UI toolkit's inline-class helper (its marker value).
package unnamed;

public final class PackedPairs {
    public static final int marker = 0;

    private PackedPairs() {
    }
}
