// Stand-in for the UI toolkit's size holder: the last reported size.
package unnamed;

public final class SizeState {
    public PixelSize size;

    public void setSize(PixelSize size) {
        this.size = size;
    }
}
