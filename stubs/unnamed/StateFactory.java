// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class StateFactory {
    /** A state computed by calculation each time it is read (LinkInputViewModel.actionEnabled). */
    public static <T> Text<T> derived(kotlin.jvm.functions.Function0<? extends T> calculation) {
        return calculation::invoke;
    }

    public static ObservableState mutableStateOf(Object value) {
        return new ObservableState(value);
    }
}
