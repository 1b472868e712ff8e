package unnamed;

public final class ReleaseGuard {
    /**
     * Volatile, so a value set on another thread is seen by release().
     */
    public volatile boolean released;

    // Reports an error when the guard has already been released.
    public final void release() {
        if (!this.released) {
            return;
        }
        ErrorReporter.report("Already released");
    }
}
