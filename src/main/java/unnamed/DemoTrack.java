package unnamed;

import java.util.Map;

/**
 * One genre demo of GenreCatalog: the download id of each stem, a key and a display title.
 */
public final class DemoTrack {
    public final Map stemSuffixes;
    public final String id;
    public final String title;

    public DemoTrack(Map stemSuffixes, String id, String title) {
        this.stemSuffixes = stemSuffixes;
        this.id = id;
        this.title = title;
    }
}
