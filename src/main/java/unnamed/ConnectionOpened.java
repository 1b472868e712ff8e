/*
 * Marker for a connection result that reports the connection opened.
 */
package unnamed;

public interface ConnectionOpened extends ConnectionResult {
}
