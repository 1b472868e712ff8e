// Stand-in for the UI toolkit's integer insets (left, top, right, bottom in pixels).
package unnamed;

public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new InsetValues(left, top, right, bottom);
    }
}
