package unnamed;

/** The library screen's composable blocks that are built once, by kind (12 to 14); ComposeHelpers keeps them. */
public final class OptionFactory {
    public final int kind;

    public OptionFactory(int kind) {
        this.kind = kind;
    }
}
