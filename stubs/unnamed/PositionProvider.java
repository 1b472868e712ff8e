// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public interface PositionProvider {
    long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize);
}
