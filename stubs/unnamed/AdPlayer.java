// Stand-in for a renamed library type that ClientBridge names (see ClientBridgeRoles.kt).
package unnamed;

/** A player of ad media. */
public interface AdPlayer {
}
