/*
 * A stateless SongStatus reached through its single shared INSTANCE.
 */
package unnamed;

public final class UploadedStatus extends SongStatus {
    public static final UploadedStatus INSTANCE = new UploadedStatus();
}
