/*
 * Empty marker type that FileFailure implements and FileReady extends.
 */
package unnamed;

public interface FileResult {
}
