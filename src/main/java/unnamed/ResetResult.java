/*
 * Marker type returned by resetCredentials; ResetSuccess and ResetFailure implement it.
 */
package unnamed;

public interface ResetResult {
}
