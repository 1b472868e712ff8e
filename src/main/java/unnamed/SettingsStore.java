package unnamed;

/**
 * Where the dynamic-configuration sync downloads its pack from. The base URL is a setting (system
 * property "stems.config.baseUrl", e.g. a server on this machine); unset, the sync does not run and
 * the app keeps the pack in its files folder (seeded from its assets).
 */
public final class SettingsStore {
    public final String syncBaseUrl = System.getProperty("stems.config.baseUrl");
    /** System property "stems.config.alwaysSynchronize": sync at each trigger, online or not, ignoring the 12-hour rule. */
    public final boolean alwaysSynchronize = Boolean.getBoolean("stems.config.alwaysSynchronize");

    public boolean isSyncConfigured() {
        return syncBaseUrl != null && !syncBaseUrl.isEmpty();
    }
}
