/*
 * Refreshes one screen's state from its view model each time it is invoked. The kind fixed at
 * construction picks the case. The target is cast to that case's type, so a kind paired with a
 * target of another type throws ClassCastException on invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A NetworkMonitor listener: when the access state changes, kind 0 relists the export formats
 * (ExportViewModel), kind 9 the BPM range (BpmSliderViewModel), kind 10 the pitch range
 * (PitchSliderState).
 */
public final class ExportListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ExportListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // Kinds 0, 2, 4, 5 and 9 have their own cases; any other kind, 10 included, lands in
        // default and needs a PitchSliderState target.
        switch (kind) {
            case 0:
                ((ExportViewModel) target).loadTracks();
                break;
            case 2: {
                TrackSyncViewModel viewModel = (TrackSyncViewModel) target;
                viewModel.getStatusState().setValue(viewModel.computeSyncStatus());
                break;
            }
            case 4:
                ((TrackSelectionViewModel) target).refreshListItems();
                break;
            case 5: {
                SupportViewModel viewModel = (SupportViewModel) target;
                viewModel.isConnected.setValue(viewModel.networkMonitor.isConnected());
                // isDisconnected is set from a second isConnected() call, negated.
                viewModel.isDisconnected.setValue(!viewModel.networkMonitor.isConnected());
                break;
            }
            case 9: {
                BpmSliderViewModel viewModel = (BpmSliderViewModel) target;
                viewModel.bpmLabelState.setValue(viewModel.getTempoRange());
                break;
            }
            default: {
                PitchSliderState state = (PitchSliderState) target;
                state.rangeState.setValue(state.getPitchRange());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
