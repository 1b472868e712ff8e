// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class StateFactory {
    public static ObservableState mutableStateOf(Object value) {
        return new ObservableState(value);
    }
}
