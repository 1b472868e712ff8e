// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class PackedUnit {
    public static long unitBits(long packed) {
        return packed & 0xFF00000000L;
    }
    public static float unitValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
