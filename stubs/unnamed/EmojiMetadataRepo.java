// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public class EmojiMetadataRepo {
    public Object root;
}
