// Stand-in for a renamed library interface that ClientBridge implements (see ClientBridgeRoles.kt).
package unnamed;

public interface PlayerProvider {
    AdPlayer getPlayer();
}
