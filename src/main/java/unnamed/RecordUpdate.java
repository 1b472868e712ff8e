/*
 * An empty interface that gives record updates a common type.
 */
package unnamed;

public interface RecordUpdate {
}
