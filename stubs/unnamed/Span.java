// Stand-in for the UI toolkit's length span.
package unnamed;

public final class Span {
    public final float length;

    public Span(float length) {
        this.length = length;
    }
}
