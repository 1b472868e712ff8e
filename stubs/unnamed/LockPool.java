// Stand-in for a library's shared lock (renamed internals, built once by kind).
package unnamed;

public final class LockPool {
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }
}
