package unnamed;

/** The surface the SDK shows its assets on (case 18). */
public class SurfaceStore {
    public final SurfaceInfo surfaceInfo;

    public SurfaceStore(SurfaceInfo surfaceInfo) {
        this.surfaceInfo = surfaceInfo;
    }
}
