// Stand-in for the UI toolkit's single-writer slot: the disposable of its current write.
package unnamed;

public final class OneWriter {
    public Disposable disposable;
}
