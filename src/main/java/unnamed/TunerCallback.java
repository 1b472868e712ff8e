package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tuner panel's drawing: the track in the inactive colour and the reading's mark in the active
 * one (the stand-in renderer records the operations).
 */
public final class TunerCallback implements Function1 {
    public final ObservableState inactiveColor;
    public final TunerState tunerState;
    public final ObservableState activeColor;
    public final ObservableState activeTrackColor;
    public final ObservableState inactiveTrackColor;

    public TunerCallback(ObservableState inactiveColor, TunerState tunerState, ObservableState activeColor,
            ObservableState activeTrackColor, ObservableState inactiveTrackColor) {
        this.inactiveColor = inactiveColor;
        this.tunerState = tunerState;
        this.activeColor = activeColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        scope.operations.add(new Object[] {"track", inactiveTrackColor.getValue()});
        scope.operations.add(new Object[] {"mark", tunerState.deviation(), activeTrackColor.getValue()});
        return Unit.INSTANCE;
    }
}
