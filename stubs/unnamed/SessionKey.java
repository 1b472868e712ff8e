// Stand-in for the UI runtime's input session key.
package unnamed;

public final class SessionKey {
}
