// Stand-in for the emoji library's emoji span (renamed internals).
package unnamed;

/**
 * Zero width and no drawing, unlike the library's emoji span.
 */
public final class EmojiSpanMarker extends android.text.style.ReplacementSpan {
    @Override
    public int getSize(android.graphics.Paint paint, CharSequence text, int start, int end, android.graphics.Paint.FontMetricsInt fm) {
        return 0;
    }

    @Override
    public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            android.graphics.Paint paint) {
    }
}
