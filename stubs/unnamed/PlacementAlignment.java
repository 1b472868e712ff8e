// Stand-in for the UI toolkit's alignment (renamed internal): the offset of a packed size within a
// packed space.
package unnamed;

public interface PlacementAlignment {
    long align(long size, long space, LayoutDirection direction);
}
