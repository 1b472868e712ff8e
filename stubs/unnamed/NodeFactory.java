package unnamed;

// Stand-in for the UI toolkit's node constructor (renderer, draws nothing).
public interface NodeFactory {
    UiNode create();
}
