package unnamed;

// Stand-in for the UI toolkit's boxed text unit (renderer, draws nothing).
public final class TextUnitBox {
    public final long packed;

    public TextUnitBox(long packed) {
        this.packed = packed;
    }

    public static float valueOf(long unit) {
        return TextUnits.rawValue(unit);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitBox && ((TextUnitBox) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
