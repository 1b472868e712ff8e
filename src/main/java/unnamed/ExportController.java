package unnamed;

/**
 * The export screen's model: its state (null, an ExportProgress while an export runs, an
 * ExportFinished when files are ready) and the screen's actions on it.
 */
public interface ExportController {
    ObservableState getExportState();

    /** Back while an export state is shown. */
    void onBack();

    /** The cancel label under the progress bar. */
    void cancelExport();

    /** The done dialog was dismissed or the share sheet came back. */
    void dismissExport();
}
