/*
 * An empty interface for the parameters handed to action jobs.
 */
package unnamed;

public interface ActionJobParams {
}
