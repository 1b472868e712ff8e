// Stand-in for an event-transport record waiting to be sent: when it was logged and its size in bytes.
package unnamed;

public interface QueuedEvent {
    long getTimestamp();

    long getSize();
}
