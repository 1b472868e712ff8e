package unnamed;

// Stand-in for the UI toolkit's padding values in dp (renderer, draws nothing).
public final class Insets {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Insets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Insets(" + start + ", " + top + ", " + end + ", " + bottom + ")";
    }
}
