// Stand-in for the UI runtime's input session request handler.
package unnamed;

public interface SessionHandler {
    boolean isDone();

    boolean handle(MultiCallback request);
}
