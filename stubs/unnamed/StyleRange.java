// Stand-in for the UI toolkit's styled text range (renamed internals): a style over [start, end).
package unnamed;

public final class StyleRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public StyleRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /** The range as it stands in a text of the given length (an open end runs to it). */
    public StyleRange resolve(int length) {
        return new StyleRange(item, start, end == Integer.MIN_VALUE ? length : end, tag);
    }
}
