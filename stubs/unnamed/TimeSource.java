// Stand-in for the event-transport library's clock.
package unnamed;

public interface TimeSource {
    long getTime();
}
