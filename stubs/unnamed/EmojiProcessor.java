// Stand-in for the emoji library's text processor (renamed internals): without emoji metadata it
// finds no emoji, so the callback keeps its "none" result.
package unnamed;

public final class EmojiProcessor {
    public Object process(CharSequence text, int start, int end, int max, boolean all, BoundaryCallback callback) {
        return callback;
    }
}
