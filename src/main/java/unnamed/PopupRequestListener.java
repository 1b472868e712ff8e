package unnamed;

/** Tells the popup wiring (kind 0) that a popup request was set or cleared. */
public final class PopupRequestListener extends OwnerCallback implements SongPopupListener {
    public PopupRequestListener(int kind, Object owner) {
        super(kind, owner);
    }

    @Override
    public void onPopupRequested() {
        ((PopupController) owner).evaluate();
    }
}
