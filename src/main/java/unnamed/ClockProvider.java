package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ClockProvider {
    public final ClockSource source;
    public final HandlerHolder handlerHolder;

    public ClockProvider(ClockSource source, HandlerHolder handlerHolder) {
        this.source = source;
        this.handlerHolder = handlerHolder;
    }
}
