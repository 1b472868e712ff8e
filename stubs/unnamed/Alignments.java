package unnamed;

// Stand-in for the UI toolkit's alignment constants (renderer, draws nothing); several names stand
// for one position, as the callers name them.
public final class Alignments {
    /**
     * Each constant only carries a name and computes no placement, unlike Compose, where these
     * alignments work out content offsets; the aliases below reuse the same instances rather than
     * making new ones.
     */
    public static final Alignment TOP_START = new Alignment("TopStart");
    public static final Alignment topEnd = new Alignment("TopEnd");
    public static final Alignment CENTER = new Alignment("Center");
    public static final Alignment CENTER_END = new Alignment("CenterEnd");
    public static final Alignment top = new Alignment("Top");
    public static final Alignment CENTER_VERTICALLY = new Alignment("CenterVertically");
    public static final Alignment START = new Alignment("Start");
    public static final Alignment CENTER_HORIZONTALLY = new Alignment("CenterHorizontally");
    public static final Alignment center = CENTER;
    public static final Alignment Center = CENTER;
    public static final Alignment ALIGN_CENTER = CENTER;
    public static final Alignment TopStart = TOP_START;
    public static final Alignment boxContentAlignment = TOP_START;
    public static final Alignment badgeAlignment = topEnd;
    public static final Alignment ALIGN_TOP = top;
    public static final Alignment centerVertically = CENTER_VERTICALLY;
    public static final Alignment CenterVertically = CENTER_VERTICALLY;
    public static final Alignment ALIGN_CENTER_VERTICAL = CENTER_VERTICALLY;
    public static final Alignment rowVerticalAlignment = CENTER_VERTICALLY;
    public static final Alignment Start = START;
    public static final Alignment ALIGN_START = START;
    public static final Alignment columnHorizontalAlignment = START;
    public static final Alignment centerHorizontally = CENTER_HORIZONTALLY;
    public static final Alignment ALIGN_CENTER_HORIZONTAL = CENTER_HORIZONTALLY;

    private Alignments() {
    }

    /** The text field colours of the app palette (kind 6: content, muted when unfocused or disabled). */
    public static FieldColors fieldColors(int kind, Composer composer) {
        AppColors colors = (AppColors) composer.consume(Locals.colors);
        return new FieldColors(colors.content, ColorUtils.withAlpha(colors.content, 0.7F), colors.contentDisabled, null);
    }
}
