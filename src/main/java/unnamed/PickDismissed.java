package unnamed;

/** The picker was dismissed. */
public final class PickDismissed extends PickResult {
    public static final PickDismissed INSTANCE = new PickDismissed();
}
