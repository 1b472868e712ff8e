// Stand-in for a cancellable task.
package unnamed;

public interface Cancellable {
    void cancel();
}
