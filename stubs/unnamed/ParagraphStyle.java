// Stand-in for the UI toolkit's platform text style: its paragraph data.
package unnamed;

public final class ParagraphStyle {
    public final ParagraphData paragraphData;

    public ParagraphStyle(ParagraphData paragraphData) {
        this.paragraphData = paragraphData;
    }
}
