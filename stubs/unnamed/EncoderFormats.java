// Stand-in for the runtime's string concatenation helper.
package unnamed;

public final class EncoderFormats {
    private EncoderFormats() {
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }
}
