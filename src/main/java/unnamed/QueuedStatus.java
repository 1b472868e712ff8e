/*
 * The single shared instance of this SongStatus subtype, held in INSTANCE.
 */
package unnamed;

public final class QueuedStatus extends SongStatus {
    public static final QueuedStatus INSTANCE = new QueuedStatus();
}
