/*
 * Immutable value for one cached stemified track row. Equality and hashing cover all five fields,
 * so two rows match only when every column matches.
 */
package unnamed;

import java.util.Objects;

/**
 * One row of cache_stemified_track_table: the caption is stored in the artist column and the start
 * time in createTimestamp.
 */
public final class CachedTrack {
    public final String id;
    public final String title;
    public final String caption;
    public final String source;
    public final long startAt;

    public CachedTrack(String id, String title, String caption, String source, long startAt) {
        this.id = id;
        this.title = title;
        this.caption = caption;
        this.source = source;
        this.startAt = startAt;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false. Only caption is compared in a way that
        // allows null.
        if (!(other instanceof CachedTrack)) return false;
        CachedTrack o = (CachedTrack) other;
        return id.equals(o.id) && title.equals(o.title) && Objects.equals(caption, o.caption)
                && source.equals(o.source) && startAt == o.startAt;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal rows hash alike; startAt is
        // boxed for the hash.
        return Objects.hash(id, title, caption, source, startAt);
    }
}
