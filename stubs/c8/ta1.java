// Stand-in for a renamed string concatenation helper (c8.ta1).
package c8;

public final class ta1 {
    private ta1() {
    }

    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
