package unnamed;

/** Sets the user id of the analytics service (kind 0). */
public final class SetUserIdTask implements Runnable {
    public final AnalyticsExecutor executor;
    public final String userId;
    public final int kind;

    public SetUserIdTask(AnalyticsExecutor executor, String userId, int kind) {
        this.executor = executor;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.userId = userId;
    }
}
