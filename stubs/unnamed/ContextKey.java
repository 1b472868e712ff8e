// Stand-in for a library's context key (the int names it).
package unnamed;

public final class ContextKey {
    public final int id;

    public ContextKey(int id) {
        this.id = id;
    }
}
