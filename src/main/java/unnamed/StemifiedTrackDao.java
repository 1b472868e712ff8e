package unnamed;

import java.util.List;

/**
 * The DAO of cache_stemified_track_table, as Room generates it: the list query runs through
 * TaskDispatcher kind 0, the writes are parameterised statements; deletion runs through
 * ListenerRegistryLambda kind 0 (DispatchTask kind 28).
 */
public final class StemifiedTrackDao {
    public final Database database;

    public StemifiedTrackDao(Database database) {
        this.database = database;
    }

    /** Every row, newest first. */
    public List<CachedTrack> getAll() {
        return (List<CachedTrack>) new TaskDispatcher(0).invoke(database);
    }

    public void insert(CachedTrack track) {
        write("INSERT OR REPLACE INTO `cache_stemified_track_table` (`id`,`title`,`artist`,`createTimestamp`,`source`) VALUES (?,?,?,?,?)",
                track, false);
    }

    public void update(CachedTrack track) {
        write("UPDATE `cache_stemified_track_table` SET `id` = ?,`title` = ?,`artist` = ?,`createTimestamp` = ?,`source` = ? WHERE `id` = ?",
                track, true);
    }

    private void write(String sql, CachedTrack track, boolean byId) {
        try (DbStatement statement = database.connection().prepare(sql)) {
            statement.bindText(1, track.id);
            statement.bindText(2, track.title);
            if (track.caption == null) statement.bindNull(3);
            else statement.bindText(3, track.caption);
            statement.bindLong(4, track.startAt);
            statement.bindText(5, track.source);
            if (byId) statement.bindText(6, track.id);
            statement.step();
        }
    }
}
