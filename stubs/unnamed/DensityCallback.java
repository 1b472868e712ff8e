// Stand-in for the UI toolkit's magnifier size callback: stores the magnifier's size, given in
// pixels, as a density-scaled packed offset.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DensityCallback implements Function1 {
    public final ScreenDensity density;
    public final ObservableState offset;
    public final int flags;

    public DensityCallback(ScreenDensity density, ObservableState offset, int flags) {
        this.density = density;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object size) {
        offset.setValue(size instanceof PackedOffset ? size : new PackedOffset(0L));
        return Unit.INSTANCE;
    }
}
