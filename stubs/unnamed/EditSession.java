// Stand-in for the UI runtime's platform input session: its request handler.
package unnamed;

public final class EditSession {
    public SessionHandler handler;
}
