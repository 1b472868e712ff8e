/*
 * Holds one parsed song together with its group of stem URLs.
 */
package unnamed;

public final class SongDetails {
    public final StemGroup stems;
    public final StemsResultData song;
    public SongDetails(StemsResultData song, StemGroup stems) {
        this.song = song;
        this.stems = stems;
    }
}
