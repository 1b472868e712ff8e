package unnamed;

/** Session settings with no value set. */
public final class SessionDefaults {
    public static final SessionDefaults DEFAULT = new SessionDefaults();

    private SessionDefaults() {
    }
}
