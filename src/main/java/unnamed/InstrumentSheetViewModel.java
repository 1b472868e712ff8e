package unnamed;

/**
 * The instrument sheet's view model: which instrument it shows, with its controls (a
 * ScreenStateReady) or its export row (an ExportFormat); back and dismiss close it.
 */
public final class InstrumentSheetViewModel extends BaseViewModel implements ScreenViewModel {
    private final ObservableState state = new ObservableState(null);

    @Override
    public ObservableState getState() {
        return state;
    }

    public void show(ApiInstrument instrument) {
        state.setValue(new ScreenStateReady(instrument));
    }

    @Override
    public void onBackPressed() {
        Object current = state.getValue();
        state.setValue(current instanceof ExportFormat ? new ScreenStateReady(((ExportFormat) current).instrumentType) : null);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
        state.setValue(null);
    }

    @Override
    public void onReady() {
        Object current = state.getValue();
        if (current instanceof ScreenStateReady) {
            state.setValue(new ExportFormat(((ScreenStateReady) current).instrument));
        }
    }

    @Override
    public void onDismiss() {
        state.setValue(null);
    }
}
