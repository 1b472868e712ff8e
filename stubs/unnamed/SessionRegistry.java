// Stand-in for the UI runtime's input session registry: session keys by owner token and sessions by key.
package unnamed;

import java.util.HashMap;

public final class SessionRegistry {
    public static final class LookupTable {
        private final HashMap entries = new HashMap();

        public synchronized Object lookup(Object key) {
            return entries.get(key);
        }

        public synchronized Object remove(Object key) {
            return entries.remove(key);
        }
    }

    public final LookupTable tokens = new LookupTable();
    public final LookupTable sessions = new LookupTable();

    /** Drops the session of the given owner token, if any. */
    public static void cancelFor(SessionRegistry registry, Object token) {
        Object key = registry.tokens.remove(token);
        if (key != null) {
            registry.sessions.remove(key);
        }
    }

    /** Clears the session's handler; when dispose is set the handler is dropped for good. */
    public void detach(EditSession session, boolean dispose) {
        session.handler = null;
    }

    /** Ends the token's session and reports whether one was open. */
    public CommitResult commit(Object token) {
        Object key = tokens.remove(token);
        return new CommitResult(key != null && sessions.remove(key) != null);
    }
}
