// Stand-in for the UI toolkit's horizontal alignment of a flow layout.
package unnamed;

public final class AnchorSpec {
    public final Alignment alignment;

    public AnchorSpec(Alignment alignment) {
        this.alignment = alignment;
    }
}
