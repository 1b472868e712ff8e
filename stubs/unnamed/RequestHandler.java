// Stand-in for a library's request handler type (renamed internal marker interface).
package unnamed;

public interface RequestHandler {
}
