/*
 * Marker subtype of ResolveResult for a resolve that succeeded.
 */
package unnamed;

public interface ResolveSuccess extends ResolveResult {
}
