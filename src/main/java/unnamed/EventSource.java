/*
 * Marker interface that adds no members to EventSourceBase.
 */
package unnamed;

public interface EventSource extends EventSourceBase {
}
