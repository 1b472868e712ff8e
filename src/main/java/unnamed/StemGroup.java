/*
 * Wraps the per-instrument stem URLs of one song.
 */
package unnamed;

public final class StemGroup {
    public final StemUrls urls;
    public StemGroup(StemUrls urls) {
        this.urls = urls;
    }
}
