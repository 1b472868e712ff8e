// Stand-in for the media library's data source exception (renamed internal): an IOException with a reason code.
package unnamed;

import java.io.IOException;

public class DataLoadException extends IOException {
    public final int reason;

    public DataLoadException(int reason) {
        this.reason = reason;
    }

    public DataLoadException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public DataLoadException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
