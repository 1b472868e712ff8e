// Stand-in for the UI toolkit's popup window layout (renderer, draws nothing): its position
// provider and last computed position.
package unnamed;

public final class PopupLayout {
    public PopupPositionProvider positionProvider;
    public long anchorBounds;
    public long popupSize;
    public long position;

    public void setPositionProvider(PopupPositionProvider provider) {
        this.positionProvider = provider;
    }

    public void updatePosition() {
        if (positionProvider != null) {
            position = positionProvider.position(anchorBounds, popupSize);
        }
    }
}
