package unnamed;

import java.io.IOException;

/** The session settings store could not be read. */
public class CorruptionError extends IOException {
    public CorruptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
