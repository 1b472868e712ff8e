package unnamed;

/** The export state while an export runs: its progress from 0 to 1. */
public final class ExportProgress {
    public final float progress;

    public ExportProgress(float progress) {
        this.progress = progress;
    }
}
