// Stand-in for a provider of one media source.
package unnamed;

public final class ProviderHolder {
    public final Source source;

    public ProviderHolder(Source source) {
        this.source = source;
    }
}
