package unnamed;

// Stand-in for the UI toolkit's node property setter (renderer, draws nothing).
public interface NodeSetter {
    void apply(UiNode node, Object value);
}
