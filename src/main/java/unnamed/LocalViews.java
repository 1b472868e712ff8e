package unnamed;

public final class LocalViews {
    /** The composition local that holds the host view (a ViewHost). */
    public static final CompositionLocal localView = new CompositionLocal(null);

    private LocalViews() {
    }
}
