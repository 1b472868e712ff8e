package unnamed;

// Stand-in for the UI toolkit's composition locals (renderer, draws nothing): the keys the
// composables read, with the values used where the host provides none.
public final class Locals {
    public static final CompositionLocal colors = new CompositionLocal(AppColors::dark);
    public static final CompositionLocal context = new CompositionLocal(null);
    public static final CompositionLocal density = new CompositionLocal(() -> new ScreenDensity(1f, 1f));
    public static final CompositionLocal inspectionMode = new CompositionLocal(() -> Boolean.FALSE);
    public static final CompositionLocal textStyle = new CompositionLocal(null);
    public static final CompositionLocal fontResolver = new CompositionLocal(null);
    public static final CompositionLocal layoutDirection = new CompositionLocal(null);
    public static final CompositionLocal settings = new CompositionLocal(null);
    public static final CompositionLocal selection = new CompositionLocal(null);
    public static final CompositionLocal saveRegistry = new CompositionLocal(null);
    public static final CompositionLocal windowInfo = new CompositionLocal(null);
    public static final CompositionLocal viewModelStoreOwner = new CompositionLocal(null);

    private Locals() {
    }
}
