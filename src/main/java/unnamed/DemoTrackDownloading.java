/*
 * Download-in-progress state that compares by its progress value, so two instances with equal
 * progress count as the same state.
 */
package unnamed;

/** Downloading, with the fraction of stems done. */
public final class DemoTrackDownloading extends DemoTrackState {
    public final float progress;

    public DemoTrackDownloading(float progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DemoTrackDownloading && ((DemoTrackDownloading) other).progress == progress;
    }

    @Override
    public int hashCode() {
        // Hashes the same float that equals compares.
        return Float.hashCode(progress);
    }

    @Override
    public String toString() {
        return "DemoTrackDownloading(progress=" + progress + ")";
    }
}
