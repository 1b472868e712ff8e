/*
 * Receives a named event together with its parameters packed into an Android Bundle.
 */
package unnamed;

public interface EventSink {
    void logEvent(String name, android.os.Bundle params);
}
