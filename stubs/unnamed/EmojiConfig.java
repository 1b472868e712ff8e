// Stand-in for the emoji library's font configuration (renamed internals): its font loader.
package unnamed;

public final class EmojiConfig {
    public final EmojiInitializer loader;

    public EmojiConfig(EmojiInitializer loader) {
        this.loader = loader;
    }
}
