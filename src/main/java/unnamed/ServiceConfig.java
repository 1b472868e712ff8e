/*
 * An immutable set of service settings read from a SettingsBuilder. DEFAULT is built once when the
 * class loads, from a builder created with argument 4.
 */
package unnamed;

public final class ServiceConfig {
    public static final ServiceConfig DEFAULT;
    public final AdsSettings ads;
    public final PolicySettings retryPolicy;
    public final NetworkSettings network;
    public final LogSettings logs;
    public final PricingSettings pricing;
    public final PolicySettings timeoutPolicy;
    public final StorageSettings storage;

    static {
        SettingsBuilder builder = new SettingsBuilder(4);
        DEFAULT = new ServiceConfig(builder);
    }

    public ServiceConfig(SettingsBuilder builder) {
        this.ads = (AdsSettings) builder.ads;
        this.logs = (LogSettings) builder.logs;
        this.pricing = (PricingSettings) builder.pricing;
        // Both policy settings go through the PolicySettings constructor instead of being stored
        // as the builder holds them.
        this.retryPolicy = new PolicySettings((PolicySettings) builder.retryPolicy);
        this.timeoutPolicy = new PolicySettings((PolicySettings) builder.timeoutPolicy);
        this.network = (NetworkSettings) builder.network;
        this.storage = (StorageSettings) builder.storage;
    }
}
