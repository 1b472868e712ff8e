// Stand-in for a library's one-time class initializer (renamed internal): creating it has no effect of its own.
package unnamed;

public final class Initializer {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }
}
