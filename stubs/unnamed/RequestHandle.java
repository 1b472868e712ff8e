// Stand-in for the HTTP client's underlying call: whether it was canceled.
package unnamed;

public interface RequestHandle {
    boolean isCanceled();
}
