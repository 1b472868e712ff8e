// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public interface MatchCallback {
    Object result();
    boolean onMatch(CharSequence text, int start, int end, GlyphData metadata);
}
