// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public interface Tagged {
    boolean handleMatch(CharSequence sequence, int start, int end, MatchMetadata metadata);
}
