// The SDK's HTTP request service that ServiceWrapper wraps; kind records which one was built.
package unnamed;

public final class ScreenSpecAlias {
    public final int kind;

    public ScreenSpecAlias(int kind) {
        this.kind = kind;
    }
}
