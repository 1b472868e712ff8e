/*
 * Holds one URL for each separated instrument of a song: bass, drums, guitar, other, piano and
 * vocals. Each is set once by the constructor, with no null checks.
 */
package unnamed;

public final class StemUrls {
    public final String bassUrl;
    public final String drumsUrl;
    public final String guitarUrl;
    public final String otherUrl;
    public final String pianoUrl;
    public final String vocalsUrl;
    public StemUrls(String bassUrl, String drumsUrl, String guitarUrl, String otherUrl, String pianoUrl, String vocalsUrl) {
        this.bassUrl = bassUrl;
        this.drumsUrl = drumsUrl;
        this.guitarUrl = guitarUrl;
        this.otherUrl = otherUrl;
        this.pianoUrl = pianoUrl;
        this.vocalsUrl = vocalsUrl;
    }
}
