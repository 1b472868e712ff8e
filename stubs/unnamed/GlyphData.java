// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public final class GlyphData {
    public int flags;
    public final FlatTable table = new FlatTable();
    public FlatTable table() {
        return table;
    }
}
