/*
 * Content lambda that reads the shown instrument and the export flag from observable state each
 * time it is invoked. It draws either the export row or the control row for that instrument, and
 * wires each button to a ScreenCallbackRunner over the same view model with its own kind number.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The instrument sheet's content: the export row or the control row of the shown instrument. */
public final class ScreenContentLambda implements Function2 {
    public final boolean visible;
    public final ObservableState exportState;
    public final ObservableState instrumentState;
    public final ScreenViewModel model;

    public ScreenContentLambda(boolean visible, ObservableState exportState, ObservableState instrumentState, ScreenViewModel model) {
        this.visible = visible;
        this.exportState = exportState;
        this.instrumentState = instrumentState;
        this.model = model;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ApiInstrument instrument = (ApiInstrument) instrumentState.getValue();
        // Nothing is drawn until an instrument is shown, so neither row appears while the state
        // holds null.
        if (instrument == null) {
            return Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        // Unboxing requires the export state to hold a non-null Boolean; null would throw a
        // NullPointerException.
        if ((Boolean) exportState.getValue()) {
            AppUtils2.ExportRow(instrument, model, new ScreenCallbackRunner(model, 3), new ScreenCallbackRunner(model, 0),
                    RenderOptions.EMPTY, c, 0);
        } else {
            // Both rows get a kind-3 runner, so that callback is the same in either mode.
            AppUtils2.ControlRow(instrument, new ScreenCallbackRunner(model, 4), new ScreenCallbackRunner(model, 3),
                    new ScreenCallbackRunner(model, 1), new ScreenCallbackRunner(model, 2), RenderOptions.EMPTY, c, 0);
        }
        return Unit.INSTANCE;
    }
}
