package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The stem types, in embedded-listing order; id is the stem's file name. */
public enum StemsType {
    VOCALS("vocals"),
    BASS("bass"),
    DRUMS("drums"),
    PIANO("piano"),
    GUITAR("guitar"),
    OTHER("other");

    public static final List<StemsType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<StemsType> ALL = ENTRIES;

    public final String id;
    public final String fileName;

    StemsType(String id) {
        this.id = id;
        this.fileName = id;
    }
}
