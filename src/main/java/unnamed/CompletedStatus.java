/*
 * A completed SongStatus, normally reached through its shared INSTANCE.
 */
package unnamed;

public final class CompletedStatus extends SongStatus {
    public static final CompletedStatus INSTANCE = new CompletedStatus();
}
