// Stand-in for a library's handler listener type (renamed internal marker interface).
package unnamed;

public interface HandlerListener {
}
