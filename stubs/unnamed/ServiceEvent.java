// Stand-in for a services library's event type passed to ServiceCallback (renamed internal marker interface).
package unnamed;

public interface ServiceEvent {
}
