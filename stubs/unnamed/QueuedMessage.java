// Stand-in for a library's queued message type (renamed internal marker interface).
package unnamed;

public interface QueuedMessage {
}
