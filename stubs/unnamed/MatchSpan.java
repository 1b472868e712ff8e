// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public final class MatchSpan {
    public final MatchMetadata metadata;
    public MatchSpan(MatchMetadata metadata) {
        this.metadata = metadata;
    }
}
