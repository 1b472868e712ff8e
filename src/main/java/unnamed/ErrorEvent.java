package unnamed;

/** A popup that reports an error to the user; code 16: the service cannot be reached. */
public final class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
