/*
 * A DataProcessor that holds what sending one asset's batched events needs: a name, the event
 * settings, a retrying client, a repository and a handler holder. The constructor sets each field
 * once.
 */
package unnamed;

/** Sends the batched events of one asset (ServiceFactory case 2). */
public class EventBatchFlushTask implements DataProcessor {
    public final String name;
    public final EventSettings eventSettings;
    public final RetryingClient client;
    public final Repository repository;
    public final HandlerHolder handlerHolder;

    public EventBatchFlushTask(String name, EventSettings eventSettings, RetryingClient client, Repository repository, HandlerHolder handlerHolder) {
        this.name = name;
        this.eventSettings = eventSettings;
        this.client = client;
        this.repository = repository;
        this.handlerHolder = handlerHolder;
    }
}
