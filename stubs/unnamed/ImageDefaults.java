// Stand-in for the UI toolkit's image defaults (renamed internals): no colour filter.
package unnamed;

public final class ImageDefaults {
    public static final ImageColorFilter DefaultColorFilter = null;

    private ImageDefaults() {
    }
}
