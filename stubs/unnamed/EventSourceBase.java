// Stand-in for a library's event source type (renamed internal marker interface).
package unnamed;

public interface EventSourceBase {
}
