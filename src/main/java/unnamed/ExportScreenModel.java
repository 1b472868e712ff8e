package unnamed;

/**
 * The export screen's view model: mirrors the app's ExportProgressReporter into an observable
 * state on each report and each read, and clears it when the screen is left, cancelled or dismissed.
 */
public final class ExportScreenModel extends BaseViewModel implements ExportController {
    public final ExportProgressReporter reporter;
    private final ObservableState exportState;
    /** Sets the state on each report, so that a drawn screen follows the export. */
    private final kotlin.jvm.functions.Function0<Object> follow;

    public ExportScreenModel(ExportProgressReporter reporter) {
        this.reporter = reporter;
        this.exportState = new ObservableState(reporter.state);
        this.follow = () -> {
            exportState.setValue(reporter.state);
            return kotlin.Unit.INSTANCE;
        };
        reporter.addListener(follow);
    }

    @Override
    public void onCleared() {
        reporter.listeners.remove(follow);
    }

    @Override
    public ObservableState getExportState() {
        exportState.setValue(reporter.state);
        return exportState;
    }

    @Override
    public void onBack() {
        cancelExport();
    }

    @Override
    public void cancelExport() {
        ((ExportManager) AppContainer2.instance.exportManager.getValue()).cancelExport();
        reporter.report(null);
        exportState.setValue(null);
    }

    @Override
    public void dismissExport() {
        cancelExport();
    }
}
