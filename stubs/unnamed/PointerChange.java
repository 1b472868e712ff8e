package unnamed;

// Stand-in for the UI toolkit's pointer input change (renderer; the stand-in's host feeds no
// pointer input): positions are two floats packed x-high, y-low; type 1 is touch.
public final class PointerChange {
    public final int type;
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    private boolean consumed;

    public PointerChange(int type, long position, long previousPosition, boolean pressed, boolean previousPressed) {
        this.type = type;
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
