package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Placement block of a measure lambda: places the measured child at the origin (kinds 3 and 11). */
public final class PlacementLambda implements Function1 {
    public final PlacedItem placed;
    public final int kind;

    public PlacementLambda(PlacedItem placed, int kind) {
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        placed.place(0, 0);
        return Unit.INSTANCE;
    }
}
