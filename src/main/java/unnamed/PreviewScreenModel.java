package unnamed;

/** The instrument sheet's model in previews: a state of its own; back and dismiss close it. */
public final class PreviewScreenModel implements ScreenViewModel {
    public final int kind;
    private final ObservableState state = new ObservableState(null);

    public PreviewScreenModel(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableState getState() {
        return state;
    }

    @Override
    public void onBackPressed() {
        state.setValue(null);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDismiss() {
        state.setValue(null);
    }
}
