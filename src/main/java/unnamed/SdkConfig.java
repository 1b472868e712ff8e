package unnamed;

/** SDK settings. */
public final class SdkConfig {
    public boolean legacyMode;
}
