// Stand-in for the UI runtime's pending input request.
package unnamed;

public interface PendingChange {
    boolean evaluate(MultiCallback request);

    boolean isComplete();
}
