package unnamed;

// Stand-in for the UI toolkit's row/column/box content scopes (renderer, draws nothing): the
// receiver handed to content slots; its modifiers record how a child sits in its parent.
public final class LayoutScope {
    public static final LayoutScope INSTANCE = new LayoutScope();

    private LayoutScope() {
    }

    public RenderOptions align(RenderOptions modifier, Alignment alignment) {
        return modifier.with("align", alignment);
    }

    public RenderOptions weight(RenderOptions modifier, float weight, boolean fill) {
        return modifier.then(new WeightModifier(weight, fill));
    }

    /** The row-item modifier of the scope (no further values). */
    public RenderOptions modify(RenderOptions modifier) {
        return modifier.with("rowItem", Boolean.TRUE);
    }
}
