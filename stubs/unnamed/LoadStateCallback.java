// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public final class LoadStateCallback {
    public final ObservableState state;
    public final Object owner;
    public LoadStateCallback(ObservableState state, Object owner) {
        this.state = state;
        this.owner = owner;
    }
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
    }
    public void onFailed(Throwable error) {}
}
