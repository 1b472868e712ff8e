// Stand-in for the UI toolkit's text direction value (1 is right to left).
package unnamed;

public final class DirectionValue {
    public final int value;

    public DirectionValue(int value) {
        this.value = value;
    }
}
