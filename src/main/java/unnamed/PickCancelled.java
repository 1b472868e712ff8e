package unnamed;

/** The pick was cancelled. */
public final class PickCancelled extends PickResult {
    public static final PickCancelled INSTANCE = new PickCancelled();
}
