/*
 * Compose pointer-input handler that runs a drag gesture. Each invoke starts GestureRunner with a
 * new DragGestureBlock, built from the stored drag state, touch slop, velocity tracker, drag
 * callback and StemVolume.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final DragState dragState;
    public final float touchSlop;
    public final VelocityState velocityTracker;
    public final Function2 onDrag;
    public final StemVolume scope;

    public PointerDragHandler(DragState dragState, float touchSlop, VelocityState velocityTracker, Function2 onDrag, StemVolume scope) {
        this.dragState = dragState;
        this.touchSlop = touchSlop;
        this.velocityTracker = velocityTracker;
        this.onDrag = onDrag;
        this.scope = scope;
    }

    @Override
    public final Object invoke(GestureScope gestureScope, CoroutineContinuation continuation) {
        Object result = GestureRunner.run(gestureScope, new DragGestureBlock(this.dragState, this.touchSlop, this.velocityTracker, this.onDrag, this.scope, null), continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later, and a
        // run that completes returns Unit.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
