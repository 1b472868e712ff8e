package unnamed;

/** The export screen's model in previews (inspection mode): a state of its own, no export behind it. */
public final class PreviewExportController implements ExportController {
    public final int kind;
    private final ObservableState exportState = new ObservableState(null);

    public PreviewExportController(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableState getExportState() {
        return exportState;
    }

    @Override
    public void onBack() {
        exportState.setValue(null);
    }

    @Override
    public void cancelExport() {
        exportState.setValue(null);
    }

    @Override
    public void dismissExport() {
        exportState.setValue(null);
    }
}
