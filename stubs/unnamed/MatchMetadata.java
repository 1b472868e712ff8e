// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public final class MatchMetadata {
    public int flags;
}
