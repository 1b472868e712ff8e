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
    /** Actions queued for the action worker, oldest first (DispatchTask case 22 adds GenerateLyricsAction). */
    public final java.util.concurrent.ConcurrentLinkedQueue<Object> actions = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** Told when a queued action starts and ends (StemsActionHandler). */
    public final java.util.List<ActionSink> sinks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void dispatch(SongRepository repository, Object action) {
        repository.actions.add(action);
        repository.executor.execute(new StemsJobRunner(repository));
    }
}
