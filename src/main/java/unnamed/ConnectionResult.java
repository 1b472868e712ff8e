/*
 * Marker type, with no members, for the outcome of a connection.
 */
package unnamed;

public interface ConnectionResult {
}
