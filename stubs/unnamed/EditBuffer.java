// Stand-in for the UI toolkit's editing buffer: text, selection and composition range.
package unnamed;

public final class EditBuffer {
    public final BufferText text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new BufferText(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** The composition range, or null when nothing is being composed. */
    public SelectionRange composition() {
        return compositionStart < 0 ? null : new SelectionRange(RangeUtil.pack(compositionStart, compositionEnd));
    }
}
