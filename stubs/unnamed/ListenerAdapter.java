// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

public final class ListenerAdapter implements DetailsCallback {
    public final Object target;
    public final Object callback;
    public ListenerAdapter(int kind, Object target) {
        this.target = target;
        this.callback = null;
    }
    public ListenerAdapter(int kind, Object target, Object callback) {
        this.target = target;
        this.callback = callback;
    }
    public void onResult(Object result) {
        if (target instanceof InstanceIdCallback) {
            ((InstanceIdCallback) target).onResult(result);
        }
    }
}
