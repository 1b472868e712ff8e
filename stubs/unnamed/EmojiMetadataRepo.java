// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public class EmojiMetadataRepo {
    public Object root;
    public android.graphics.Typeface typeface;

    public EmojiMetadataRepo() {
    }

    public EmojiMetadataRepo(android.graphics.Typeface typeface, Object root) {
        this.typeface = typeface;
        this.root = root;
    }
}
