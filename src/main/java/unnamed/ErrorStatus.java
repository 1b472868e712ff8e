/*
 * A SongStatus that carries a failure message, which stays reassignable after construction.
 */
package unnamed;

public final class ErrorStatus extends SongStatus {
    public String message;
    public ErrorStatus(String message) {
        this.message = message;
    }
}
