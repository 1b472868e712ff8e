// Stand-in for the UI toolkit's editing buffer text.
package unnamed;

public final class BufferText {
    public final StringBuilder chars;

    public BufferText(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return chars.length();
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
