// Stand-in for the UI toolkit's text span style (renamed internals): its colour (others unset).
package unnamed;

public final class TextSpanStyle {
    public final long color;

    public TextSpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object synthesis, Object fontFamily,
            String featureSettings, long letterSpacing, Object baselineShift, Object geometry, Object localeList, long background,
            Object decoration, Object shadow, int defaults) {
        this.color = color;
    }
}
