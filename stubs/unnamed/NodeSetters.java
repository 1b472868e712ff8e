package unnamed;

// Stand-in for the UI toolkit's layout-node setters (renderer, draws nothing): they record the
// measure policy, locals, key hash and modifier on the node.
public final class NodeSetters {
    public static final NodeSetter setMeasurePolicy = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter setLocalMap = (node, value) -> node.locals = (CompositionLocalMap) value;
    public static final NodeSetter setCompositeKeyHash = (node, value) -> node.keyHash = ((Number) value).intValue();
    public static final NodeSetter setModifier = (node, value) -> node.modifier = (RenderOptions) value;

    private NodeSetters() {
    }
}
