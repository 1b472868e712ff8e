package unnamed;

import java.util.Objects;

/** Tells the popup wiring (kind 0) that a popup request was set or cleared. */
public final class PopupRequestListener implements SongPopupListener {
    public final int kind;
    public final Object owner;

    public PopupRequestListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPopupRequested() {
        ((PopupController) owner).evaluate();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PopupRequestListener && ((PopupRequestListener) other).kind == kind && ((PopupRequestListener) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(owner));
    }
}
