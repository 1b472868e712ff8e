// The app theme's colour palette, read through a composition local. Colours are packed as the UI
// toolkit packs them: ARGB in the high 32 bits.
package unnamed;

/**
 * Each field holds one palette slot as a packed colour long; nothing here checks or converts a
 * value, so callers must pass values that are already packed.
 */
public final class AppColors {
    public final long content;
    public final long contentDisabled;
    public final long inactive;
    public final long textMuted;
    public final long border;
    public final long gradientStart;
    public final long gradientEnd;
    public final long textColor;
    public final long container;
    public final long highlight;
    public final long dialogColor;
    public final long scrimColor;
    public final long loaderTextColor;
    public final long accentColor;
    public final long trackColor;
    public final long cancelTextColor;

    /**
     * All sixteen parameters are long and are taken by position in field order, so two swapped
     * arguments still compile and only show up as wrong colours on screen.
     */
    public AppColors(long content, long contentDisabled, long inactive, long textMuted, long border, long gradientStart,
            long gradientEnd, long textColor, long container, long highlight, long dialogColor, long scrimColor,
            long loaderTextColor, long accentColor, long trackColor, long cancelTextColor) {
        this.content = content;
        this.contentDisabled = contentDisabled;
        this.inactive = inactive;
        this.textMuted = textMuted;
        this.border = border;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.textColor = textColor;
        this.container = container;
        this.highlight = highlight;
        this.dialogColor = dialogColor;
        this.scrimColor = scrimColor;
        this.loaderTextColor = loaderTextColor;
        this.accentColor = accentColor;
        this.trackColor = trackColor;
        this.cancelTextColor = cancelTextColor;
    }

    /** The dark palette: light content on dark surfaces, one accent. */
    public static AppColors dark() {
        // These four base colours are each reused in several slots below, so changing one changes
        // every slot built from it.
        long white = ColorUtils.fromArgb(0xFFFFFFFFL);
        long grey = ColorUtils.fromArgb(0xFF8A8A8AL);
        long accent = ColorUtils.fromArgb(0xFF7C4DFFL);
        long surface = ColorUtils.fromArgb(0xFF1E1E1EL);
        // The slots are filled by position. Content and textColor get white, contentDisabled gets
        // white through withAlpha 0.38, and border gets white through withAlpha 0.1. Inactive,
        // textMuted and trackColor get grey. The gradient start, highlight and accentColor get
        // accent. Container and dialogColor get surface, and loaderTextColor gets white.
        // GradientEnd, scrimColor and cancelTextColor each get their own literal.
        return new AppColors(white, ColorUtils.withAlpha(white, 0.38f), grey, grey, ColorUtils.withAlpha(white, 0.1f),
                accent, ColorUtils.fromArgb(0xFF00B8D4L), white, surface, accent, surface, ColorUtils.fromArgb(0xFF000000L),
                white, accent, grey, ColorUtils.fromArgb(0xFFFF5252L));
    }
}
