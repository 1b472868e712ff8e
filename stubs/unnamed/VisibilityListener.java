// Stand-in for a visibility listener.
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
