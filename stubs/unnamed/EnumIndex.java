// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): An enum unboxed to its int codes 0..count-1.
package unnamed;

public class EnumIndex {
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i;
        }
        return codes;
    }
    public static int ordinal(int code) {
        return code;
    }
}
