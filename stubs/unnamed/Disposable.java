// Stand-in for the UI toolkit's disposable effect result.
package unnamed;

public interface Disposable extends kotlinx.coroutines.DisposableHandle {
    void dispose();
}
