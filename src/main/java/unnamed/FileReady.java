/*
 * Marker subtype of FileResult with no members; FileFailure is its sibling.
 */
package unnamed;

public interface FileReady extends FileResult {
}
