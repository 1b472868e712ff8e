// Stand-in for a renamed library interface that ClientBridge implements (see ClientBridgeRoles.kt).
package unnamed;

/** 1 when the rule matches this scope, else 0. */
public interface ScopeMatcher {
    int matchesScope(Object rule);
}
