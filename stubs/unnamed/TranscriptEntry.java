// Stand-in for the UI toolkit's text field value: the text, the packed selection and the composition range (or null).
package unnamed;

public final class TranscriptEntry {
    public final TextPayload text;
    public final long selection;
    public final SelectionRange composition;

    public TranscriptEntry(TextPayload text, long selection, SelectionRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
