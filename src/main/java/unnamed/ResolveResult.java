/*
 * Marker type returned by RequestSource.resolveRequest for a request.
 */
package unnamed;

public interface ResolveResult {
}
