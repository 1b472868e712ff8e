/*
 * Immutable holder pairing a float scale with an index and a count.
 */
package unnamed;

public final class IndexedScale {
    public final float scale;
    public final int index;
    public final int count;

    public IndexedScale(int index, float scale, int count) {
        this.scale = scale;
        this.index = index;
        this.count = count;
    }
}
