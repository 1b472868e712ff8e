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
}
