// Stand-in for the UI toolkit's text style: a text brush and the platform style (none here).
package unnamed;

public final class ParagraphHolder {
    public final SolidBrush brush;
    public ParagraphStyle platformStyle;

    public ParagraphHolder(SolidBrush brush) {
        this.brush = brush;
    }
}
