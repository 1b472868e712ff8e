package unnamed;

import java.util.EnumMap;

/** The asset shown on each kind of surface (ServiceFactory case 18), empty until one is bound. */
public final class SurfaceSlots {
    public static final Companion Companion = new Companion();

    public final int kind;
    public final EnumMap<SurfaceKind, String> assets = new EnumMap<>(SurfaceKind.class);

    public SurfaceSlots(int kind) {
        this.kind = kind;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
