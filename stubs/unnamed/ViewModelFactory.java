package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for the UI toolkit's view-model factory and lookup (renderer, draws nothing): a factory
// runs its initializer with the creation extras; the owner comes from the composition.
public final class ViewModelFactory {
    public final Class<?> type;
    private final Function1 initializer;

    public ViewModelFactory(Class<?> type, Function1 initializer) {
        this.type = type;
        this.initializer = initializer;
    }

    public Object create(Class<?> requested, CreationExtras extras) {
        Object model = initializer.invoke(extras);
        if (!requested.isInstance(model)) {
            throw new IllegalArgumentException("No initializer set for given class " + requested.getName());
        }
        return model;
    }

    /** A key kept by the calling group, so the factory below is built once per place. */
    public static Object rememberKey(int key, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new Object();
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup(false);
        return remembered;
    }

    public static ViewModelFactory remember(Class<?> type, Object key, Function1 initializer, Composer composer, boolean unused) {
        composer.startReplaceGroup(1729797275);
        Object remembered = composer.rememberedValue();
        if (composer.changedInstance(key) || remembered == EmptyMarker.EMPTY) {
            remembered = new ViewModelFactory(type, initializer);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup(false);
        return (ViewModelFactory) remembered;
    }

    /** The view-model store owner the host provides, or null. */
    public static ViewModelKey currentOwner(Composer composer) {
        return (ViewModelKey) composer.consume(Locals.viewModelStoreOwner);
    }
}
