package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class SongRepository {
    public final ActionModule actionModule;
    public final Analytics analytics;
    public final HandlerHolder handlerHolder;
    public final LinkedNode executor;

    public SongRepository(ActionModule actionModule, Analytics analytics, HandlerHolder handlerHolder, LinkedNode executor) {
        this.actionModule = actionModule;
        this.analytics = analytics;
        this.handlerHolder = handlerHolder;
        this.executor = executor;
    }

    /** The action job running now, if any (StemsActionHandler). */
    public Object currentAction;
    /** Actions waiting for the running one to finish, oldest first (ActionJobRunnable starts the head). */
    public final java.util.concurrent.ConcurrentLinkedDeque<StemsAction> actions = new java.util.concurrent.ConcurrentLinkedDeque<>();
    /** Set to drop the waiting actions once the running one finishes. */
    public boolean releaseRequested;

    /** Told when a queued action starts and ends (StemsActionHandler). */
    public final java.util.List<ActionSink> sinks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public java.util.List<ActionSink> getListeners() {
        return sinks;
    }

    public java.util.concurrent.ConcurrentLinkedDeque<StemsAction> getQueue() {
        return actions;
    }

    public Analytics getJobTracker() {
        return analytics;
    }

    /** Drops the waiting actions; the sinks forget what they wait for. */
    public void release() {
        releaseRequested = false;
        actions.clear();
        for (ActionSink sink : sinks) sink.clearPending();
    }

    /** Makes the action the running one and runs its job on the executor (main thread). */
    public void execute(StemsAction action) {
        currentAction = action;
        for (ActionSink sink : sinks) sink.dispatchReady();
        executor.execute(new StemsJobRunner(this, action));
    }

    public static void dispatch(SongRepository repository, StemsAction action) {
        repository.handlerHolder.post(() -> {
            if (repository.currentAction == null) {
                repository.execute(action);
            } else {
                repository.actions.add(action);
            }
        });
    }
}
