/*
 * An immutable name and description, taken from a TextPairBuilder at construction.
 */
package unnamed;

public final class TextPair {
    public final String name;
    public final String description;

    public TextPair(TextPairBuilder builder) {
        this.name = builder.name;
        this.description = builder.description;
    }
}
