// Stand-in for a library's small multi-role helper, made by kind; CloseableRegistry holds a kind
// 26 one as the lock of its registry and reads nothing from it.
package unnamed;

public final class Converter {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }
}
