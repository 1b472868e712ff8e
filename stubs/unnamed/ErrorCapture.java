// Stand-in for the coroutine library's cancellable continuation (kind 1 plain, 2 dispatched):
// active until it is resumed or cancelled.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ErrorCapture {
    public final int kind;
    public final Continuation continuation;
    private volatile boolean active = true;

    public ErrorCapture(int kind, Continuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    public boolean isActive() {
        return active;
    }

    public void complete() {
        active = false;
    }
}
