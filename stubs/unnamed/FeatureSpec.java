// Stand-in for the Play services API feature descriptor: a feature name and its version.
package unnamed;

public final class FeatureSpec {
    public final String name;
    public final long version;

    public FeatureSpec(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
