/*
 * Empty marker type for session results; SessionRestored extends it.
 */
package unnamed;

public interface SessionResult {
}
