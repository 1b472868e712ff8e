// Stand-in for the UI toolkit's offset modifier element (renderer, draws nothing).
package unnamed;

public final class OffsetElement {
    public final OffsetProvider offset;

    public OffsetElement(OffsetProvider offset) {
        this.offset = offset;
    }
}
