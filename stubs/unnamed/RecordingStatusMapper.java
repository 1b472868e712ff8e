// Stand-in for the emoji support library (renamed internals): Walks the emoji metadata tree one code point at a time: state 1 waits for a start, state 2 is inside a sequence.
package unnamed;

public final class RecordingStatusMapper {
    public MetadataNode currentNode;
    public int state;
    public int matchedCount;
    public MetadataNode flushNode;
    public int lastCodePoint;
    public final MetadataNode root;
    public RecordingStatusMapper(MetadataNode root) {
        this.root = root;
        this.currentNode = root;
        this.state = 1;
    }
    public void reset() {
        state = 1;
        currentNode = root;
        matchedCount = 0;
    }
    public boolean isEmojiStyle() {
        return lastCodePoint == 65039;
    }
}
