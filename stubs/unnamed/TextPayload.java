// Stand-in for the UI toolkit's annotated text: its plain text.
package unnamed;

public final class TextPayload {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public TextPayload subSequence(int start, int end) {
        return new TextPayload(text.substring(start, end));
    }
}
