// Stand-in for the UI toolkit's icon set cache (renamed internals): each icon is built once.
package unnamed;

public final class IconCache {
    public static VectorImage cachedEditIcon;

    private IconCache() {
    }
}
