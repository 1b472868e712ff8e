package unnamed;

// Stand-in for the UI toolkit's screen density (renderer, draws nothing): pixels per dp and the
// font scale.
public final class ScreenDensity {
    public final float density;
    public final float fontScale;

    public ScreenDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** The density of the display the process runs on, for a host that gives none. */
    public static ScreenDensity ofDisplay() {
        android.content.res.Resources resources = android.content.res.Resources.getSystem();
        return new ScreenDensity(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }

    /** The density of the given context's display. */
    public static ScreenDensity forContext(android.content.Context context) {
        android.content.res.Resources resources = context.getResources();
        return new ScreenDensity(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float pxToDp(int px) {
        return px / density;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    public float fontScale() {
        return fontScale;
    }

    /** A text size in sp to pixels. */
    public float toPx(long textUnit) {
        return TextUnits.rawValue(textUnit) * fontScale * density;
    }

    /** Pixels to a text size in sp. */
    public long toSp(float px) {
        return TextUnits.sp(px / (fontScale * density));
    }

    public float toDp(int px) {
        return px / density;
    }
}
