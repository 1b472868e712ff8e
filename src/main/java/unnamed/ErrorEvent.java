package unnamed;

/** A popup request shown over the main screen; code 16: the paywall (premium needed). */
public final class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
