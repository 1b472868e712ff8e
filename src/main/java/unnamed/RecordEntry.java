/*
 * An empty interface that gives record entries a common type.
 */
package unnamed;

public interface RecordEntry {
}
