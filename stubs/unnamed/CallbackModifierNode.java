package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for the UI toolkit's graphics-layer block node (renderer, draws nothing): keeps the
// block and, once attached, the coordinator that applies it.
public final class CallbackModifierNode {
    public Function1<LayerScope, Unit> callback;
    public final CallbackModifierNode node = this;
    public boolean isAttached;
    private final LayerCoordinator coordinator = new LayerCoordinator();

    public CallbackModifierNode(Function1<LayerScope, Unit> callback) {
        this.callback = callback;
        coordinator.wrapped = new LayerCoordinator();
    }

    /** The coordinator of this node for the given node kind (2 = layout). */
    public LayerCoordinator requireCoordinator(int kind) {
        if (!isAttached) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }
}
