/*
 * Holds one font weight, rejected unless it lies in 1 to 1000; equality and hashing use that
 * number alone.
 */
package unnamed;

// Stand-in for the UI toolkit's font weights (renderer, draws nothing): 100..900. The named app
// weights map onto the common steps.
public final class TextWeight {
    public static final TextWeight Normal = new TextWeight(400);
    public static final TextWeight normal = Normal;
    public static final TextWeight SECONDARY = Normal;
    public static final TextWeight Medium = new TextWeight(500);
    public static final TextWeight emphasis = Medium;
    public static final TextWeight PRIMARY = new TextWeight(600);
    public static final TextWeight STRONG = new TextWeight(700);

    public final int weight;

    public TextWeight(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current " + weight);
        }
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextWeight && ((TextWeight) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(" + weight + ")";
    }
}
