package unnamed;

/** The rename field's focus request: the dialog asks for focus once it shows, and the field reads it. */
public final class RememberedRef {
    public boolean focused;

    public void requestFocus() {
        focused = true;
    }
}
