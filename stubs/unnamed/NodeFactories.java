package unnamed;

// Stand-in for the UI toolkit's layout-node constructor (renderer, draws nothing).
public final class NodeFactories {
    public static final NodeFactory layoutNode = () -> new UiNode("layout");

    private NodeFactories() {
    }
}
