// Stand-in for a library's handler of queued messages (renamed internal), as OnceRunnable calls it.
package unnamed;

public interface QueuedMessageHandler {
    void handle(QueuedMessage message);
}
