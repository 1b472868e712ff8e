package unnamed;

// Stand-in for the UI toolkit's composition locals (renderer, draws nothing): the keys the
// composables read, with the values used where the host provides none.
public final class Locals {
    public static final CompositionLocal colors = new CompositionLocal(AppColors::dark);
    public static final CompositionLocal context = new CompositionLocal(null);
    public static final CompositionLocal density = new CompositionLocal(ScreenDensity::ofDisplay);
    public static final CompositionLocal inspectionMode = new CompositionLocal(() -> Boolean.FALSE);
    public static final CompositionLocal textStyle = new CompositionLocal(() -> TextStyleValue.DEFAULT);
    public static final CompositionLocal fontResolver = new CompositionLocal(FontResolverImpl::new);
    public static final CompositionLocal layoutDirection = new CompositionLocal(() -> LayoutDirectionKind.Ltr);
    public static final CompositionLocal settings = new CompositionLocal(null);
    public static final CompositionLocal selection = new CompositionLocal(null);
    public static final CompositionLocal saveRegistry = new CompositionLocal(null);
    public static final CompositionLocal windowInfo = new CompositionLocal(WindowInfo::ofDisplay);
    public static final CompositionLocal viewModelStoreOwner = new CompositionLocal(null);

    private Locals() {
    }

    /** Runs content with the given local values provided, for its whole subtree. */
    public static void provide(CompositionLocalMap values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 14);
        composer.endProviders();
    }
}
