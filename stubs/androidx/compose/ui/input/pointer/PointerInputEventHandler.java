package androidx.compose.ui.input.pointer;

import unnamed.CoroutineContinuation;
import unnamed.GestureScope;

// Stand-in for the UI toolkit's pointer-input handler (renderer; the stand-in's host feeds no
// pointer input): the suspending block run in a gesture scope.
public interface PointerInputEventHandler {
    Object invoke(GestureScope scope, CoroutineContinuation continuation);
}
