// Stand-in for a result callback that forwards a registry request's outcome to the caller's callback.
package unnamed;

public final class MultiCallback implements ResultCallback4 {
    public final int kind;
    public final RegistryHolder holder;
    public final ResultCallback4 callback;

    public MultiCallback(int kind, RegistryHolder holder, ResultCallback4 callback) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result) {
        callback.onResult(result);
    }
}
