/*
 * The reasons an action job can fail: network, server, file access, other.
 */
package unnamed;

public enum ActionJobError {
    NETWORK_CONNECTION, SERVER_ERROR, FILE_ACCESS_ERROR, OTHER;
}
