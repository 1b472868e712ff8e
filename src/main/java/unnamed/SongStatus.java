// The processing status of a song on the server.
package unnamed;

public abstract class SongStatus {
}
