package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class FeatureFlags {
    public final FeatureFlagStore store = new FeatureFlagStore();

    public final FeatureFlag flag(String name) {
        return store.get(name);
    }
}
