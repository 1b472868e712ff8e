/*
 * One shared instance of this SongStatus subtype, reached through INSTANCE.
 */
package unnamed;

public final class ProcessingStatus extends SongStatus {
    public static final ProcessingStatus INSTANCE = new ProcessingStatus();
}
