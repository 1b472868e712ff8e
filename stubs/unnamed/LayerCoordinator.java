package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for the UI toolkit's layer coordinator (renderer, draws nothing): holds the layer block
// that its node gives and the coordinator it wraps.
public final class LayerCoordinator {
    public LayerCoordinator wrapped;
    public Function1 layerBlock;

    /** Stores the block; forceUpdate re-runs it on a fresh scope at once. */
    public void updateLayerBlock(Function1 block, boolean forceUpdate) {
        layerBlock = block;
        if (forceUpdate && block != null) {
            block.invoke(new LayerScope());
        }
    }
}
