package unnamed;

/** The review manager's resolver outside legacy mode: works from the application context. */
public final class ContextStateStore {
    public final AppContextHolder holder;

    public ContextStateStore(AppContextHolder holder) {
        this.holder = holder;
    }
}
