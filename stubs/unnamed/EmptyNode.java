// Stand-in for the UI toolkit's empty modifier node (renderer, draws nothing): a node with no state.
package unnamed;

public final class EmptyNode {
}
