// Stand-in for Compose's composable-lambda holder (renamed): the lambda body, whether it is
// tracked, and its key.
package unnamed;

public final class Option {
    public final Object block;
    public final boolean tracked;
    public final int key;

    public Option(Object block, boolean tracked, int key) {
        this.block = block;
        this.tracked = tracked;
        this.key = key;
    }
}
