// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class UnitType {
    public static boolean matches(long bits, long type) {
        return bits == type;
    }
}
