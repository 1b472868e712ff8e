package unnamed;

import java.util.Objects;

/**
 * A hook held by ActionDispatcher. Kind 0 targets a RecordPlayerController; every other kind
 * targets a DestinationObserver.
 */
public final class ActionCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionCallback && ((ActionCallback) other).kind == kind && ((ActionCallback) other).target == target;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(target));
    }
}
