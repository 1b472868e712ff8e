// Stand-in for the UI toolkit's slider defaults: colours from the given ones.
package unnamed;

public final class SliderDefaults {
    public static final SliderDefaults INSTANCE = new SliderDefaults();

    private SliderDefaults() {
    }

    public static SliderMarks colors(long thumbColor, long inactiveColor, long unused, Composer composer, int changed) {
        return new SliderMarks(thumbColor, thumbColor, inactiveColor);
    }
}
