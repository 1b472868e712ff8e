// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

public final class RunState {
    public static final RunState NOT_RUN = new RunState();
    public static final RunState STARTED = new RunState();
}
