package unnamed;

// Stand-in for the UI toolkit's node-backed modifier element (renderer, draws nothing): an element
// that creates its node and updates it when a new element replaces an equal-position one.
public abstract class ModifierNodeElement<N> extends RenderOptions {
    public abstract N create();

    public abstract void update(N node);
}
