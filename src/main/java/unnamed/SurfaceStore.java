package unnamed;

/** The surface the SDK shows its assets on (case 18). */
public class SurfaceStore {
    public final SurfaceSlots surfaceInfo;

    public SurfaceStore(SurfaceSlots surfaceInfo) {
        this.surfaceInfo = surfaceInfo;
    }
}
