// Stand-in for a renamed library type that ClientBridge names (see ClientBridgeRoles.kt).
package unnamed;

/** Where an ad is shown. */
public final class AdShowContext {
}
