// Stand-in for the UI toolkit's bottom sheet settings (renamed internals), by kind.
package unnamed;

public final class ListConfig {
    public final int kind;

    public ListConfig(int kind) {
        this.kind = kind;
    }
}
