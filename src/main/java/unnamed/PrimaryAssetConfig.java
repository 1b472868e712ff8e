package unnamed;

/** The primary configuration asset: its name and the surface it is shown on (case 15). */
public class PrimaryAssetConfig {
    public final String name;
    public final SurfaceStore surfaceStore;

    public PrimaryAssetConfig(String name, SurfaceStore surfaceStore) {
        this.name = name;
        this.surfaceStore = surfaceStore;
    }
}
