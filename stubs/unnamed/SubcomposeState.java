// Stand-in for the UI toolkit runtime (renamed internals): The state of the layout that composes prefetched items.
package unnamed;

public class SubcomposeState {
}
