package unnamed;

// Stand-in for the UI toolkit's graphics-layer scope (renderer, draws nothing): the receiver of a
// layer block; the stand-in records the properties a block sets.
public class LayerScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    public float offset;

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
