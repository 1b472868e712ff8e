package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ClockProvider {
    public final TimeSource source;
    public final HandlerHolder handlerHolder;

    public ClockProvider(TimeSource source, HandlerHolder handlerHolder) {
        this.source = source;
        this.handlerHolder = handlerHolder;
    }
}
