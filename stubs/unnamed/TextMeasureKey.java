package unnamed;

import java.util.Objects;

// Stand-in for the UI toolkit's text-measure cache key (renderer, draws nothing): equal for equal
// layout inputs.
public final class TextMeasureKey {
    public final Object input;

    public TextMeasureKey(Object input) {
        this.input = input;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextMeasureKey && Objects.equals(((TextMeasureKey) other).input, input);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(input);
    }
}
