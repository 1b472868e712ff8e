package unnamed;

// Stand-in for the UI toolkit's row/column arrangements (renderer, draws nothing): a named
// arrangement, a decompiled one known by its kind number, or children spaced by a gap in dp.
public final class Arrangement {
    public static final Arrangement TOP = new Arrangement("Top", 0f, null);
    public static final Arrangement START = new Arrangement("Start", 0f, null);
    public static final Arrangement CENTER = new Arrangement("Center", 0f, null);

    public final String name;
    public final float spacing;
    public final Alignment alignment;

    private Arrangement(String name, float spacing, Alignment alignment) {
        this.name = name;
        this.spacing = spacing;
        this.alignment = alignment;
    }

    public Arrangement(int kind) {
        this("kind" + kind, 0f, null);
    }

    /** Children spaced by spacing dp, the group placed by alignment. */
    public Arrangement(float spacing, Alignment alignment) {
        this("spacedBy", spacing, alignment);
    }

    @Override
    public String toString() {
        return spacing == 0f ? name : name + "(" + spacing + ")";
    }
}
