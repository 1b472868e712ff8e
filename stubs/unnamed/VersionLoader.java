// Stand-in for a component that registers itself into a RegistryBuilder as a fetcher.
package unnamed;

public final class VersionLoader {
    public final int kind;

    public VersionLoader(int kind) {
        this.kind = kind;
    }

    public void registerInto(RegistryBuilder builder) {
        builder.fetchers.add(this);
    }
}
