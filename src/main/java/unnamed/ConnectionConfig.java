/*
 * Holds the config sync's dependencies, which are assigned after construction. Each getter derives
 * its endpoint, token or version from them on every call.
 */
package unnamed;

/** What the config sync needs to reach its server; ServiceFactory case 0 sets the fields. */
public final class ConnectionConfig {
    public final int kind;
    public EventSettings eventSettings;
    public PrimaryAssetConfig primaryAssetConfig;
    public SecondaryAssetConfig secondaryAssetConfig;
    public SettingsProvider settingsProvider;
    public TimeSource timeSource;
    public SdkNetworkMonitor networkMonitor;

    public ConnectionConfig(int kind) {
        this.kind = kind;
    }

    /** The sync server: the configured base URL's "dynamic_configuration". */
    public Endpoint getEndpoint() {
        // For example, base "x/api" becomes "x/api/dynamic_configuration", and base "x/api/" gets
        // no second slash.
        String base = AppContainer.instance.settingsStore.syncBaseUrl;
        return new Endpoint((base.endsWith("/") ? base : base + "/") + "dynamic_configuration");
    }

    public SettingsProvider getManifestSource() {
        return settingsProvider;
    }

    public ConfigDownloader getDownloader() {
        // Each call builds a new downloader, and each downloader has its own HTTP client.
        return new ConfigDownloader();
    }

    /**
     * settingsProvider must already be set, because both the token and the version read it.
     */
    public AppToken getAppToken() {
        return new AppToken(settingsProvider.config.getAppKey());
    }

    public AppVersionInfo getAppVersion() {
        return new AppVersionInfo(settingsProvider.getManifest().getAppVersionName());
    }
}
