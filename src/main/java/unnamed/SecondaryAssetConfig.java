package unnamed;

/** The secondary configuration asset: its name and the surface it is shown on (case 17). */
public class SecondaryAssetConfig {
    public final String name;
    public final SurfaceStore surfaceStore;

    public SecondaryAssetConfig(String name, SurfaceStore surfaceStore) {
        this.name = name;
        this.surfaceStore = surfaceStore;
    }
}
