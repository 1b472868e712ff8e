// Stand-in for the image loading library: the bitmap decoder used below API 28.
package unnamed;

public final class LegacyDecoder {
    public LegacyDecoder(int kind) {}
}
