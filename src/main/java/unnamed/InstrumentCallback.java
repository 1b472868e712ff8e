package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An InstrumentStore listener of a given kind: kind 2 is the mixer's, which starts its gains over
 * because the stem groups behind mute and solo changed.
 */
public final class InstrumentCallback implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public InstrumentCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) {
            ((StemMixer) owner).resetGains();
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InstrumentCallback && ((InstrumentCallback) other).kind == kind
                && ((InstrumentCallback) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return kind * 31 + System.identityHashCode(owner);
    }
}
