// Stand-in for a crash reporter's error recording interface.
package unnamed;

public interface ErrorHandler {
    void recordException(String tag, String message, Exception exception);

    void recordError(String tag, String message);
}
