// Stand-in for the UI toolkit's platform paragraph style data: its text direction.
package unnamed;

public final class ParagraphData {
    public final int textDirection;

    public ParagraphData(int textDirection) {
        this.textDirection = textDirection;
    }
}
