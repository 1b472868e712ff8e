package unnamed;

/** The crash reporter chosen at start. */
public final class CrashReporting {
    public static CrashReporter reporter;

    private CrashReporting() {
    }
}
