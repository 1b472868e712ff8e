// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): Hex text to bytes.
package unnamed;

public final class Base16Encoding {
    public static final Base16Encoding BASE16 = new Base16Encoding();
    public Base16Encoding lowerCase() {
        return this;
    }
    public byte[] decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
