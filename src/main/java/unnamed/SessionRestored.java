/*
 * Marker type: a SessionResult with no members of its own.
 */
package unnamed;

public interface SessionRestored extends SessionResult {
}
