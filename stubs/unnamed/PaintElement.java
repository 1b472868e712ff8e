package unnamed;

// Stand-in for the UI toolkit's paint modifier element (renderer, draws nothing): records what the
// node paints behind its content.
public final class PaintElement extends RenderOptions {
    public final Painter painter;
    public final Alignment alignment;
    public final ScaleMode scaleMode;
    public final float alpha;
    public final TintFilter tint;

    public PaintElement(Painter painter, Alignment alignment, ScaleMode scaleMode, float alpha, TintFilter tint) {
        this.painter = painter;
        this.alignment = alignment;
        this.scaleMode = scaleMode;
        this.alpha = alpha;
        this.tint = tint;
    }
}
