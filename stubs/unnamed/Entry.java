// Stand-in for the UI toolkit's placeable: a measured child with its size and placed position.
package unnamed;

public final class Entry {
    public final int width;
    public final int height;
    public long position;

    public Entry(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
