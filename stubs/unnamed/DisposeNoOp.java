// Stand-in for the UI toolkit's effect result that has nothing to undo.
package unnamed;

public final class DisposeNoOp implements Disposable {
    public final int kind;

    public DisposeNoOp(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
