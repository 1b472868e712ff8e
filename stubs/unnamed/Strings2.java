// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): The codes 1..count of an enum unboxed to ints.
package unnamed;

public final class Strings2 {
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
