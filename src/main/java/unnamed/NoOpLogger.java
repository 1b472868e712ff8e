package unnamed;

/** The SDK logger that drops every line (ServiceFactory case 6). */
public final class NoOpLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    private NoOpLogger() {
    }

    public void log(String message) {
    }
}
