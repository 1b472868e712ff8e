// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

public final class ComponentInitException extends RuntimeException {
    public ComponentInitException(int kind, Throwable cause) {
        super(cause);
    }
}
