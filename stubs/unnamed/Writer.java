// Stand-in for the UI toolkit's placement scope (renderer, draws nothing): records where each
// child is placed.
package unnamed;

public final class Writer {
    public static void place(Writer writer, Entry entry, int x, int y, Object layerOptions, int defaults) {
        entry.position = ((long) x << 32) | (y & 0xffffffffL);
    }

    public static void placeAt(Writer writer, Entry entry, long position) {
        entry.position = position;
    }
}
