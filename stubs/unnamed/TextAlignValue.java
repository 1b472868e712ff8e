package unnamed;

// Stand-in for the UI toolkit's text alignment (renderer, draws nothing): 1 left, 2 right,
// 3 center, 4 justify, 5 start, 6 end.
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAlignValue && ((TextAlignValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "TextAlign(" + value + ")";
    }
}
