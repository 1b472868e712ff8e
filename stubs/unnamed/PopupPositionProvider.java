// Stand-in for the UI toolkit's popup position provider: the popup's packed position.
package unnamed;

public interface PopupPositionProvider {
    long position(long anchorBounds, long popupSize);
}
