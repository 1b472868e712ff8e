/*
 * Exception for failed data loads over I/O. It keeps a numeric code in the superclass and a
 * subtype here, and fromIoException picks the code from the kind of IOException and its message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkIoException extends DataLoadException {

    public final int subtype;

    public NetworkIoException(int dataType, int reason, IOException cause) {
        // A code of 2000 with reason 1 is stored as 2001. For example, (2000, 1, e) stores 2001,
        // while (2000, 2, e) keeps 2000.
        super(dataType == 2000 && reason == 1 ? 2001 : dataType, cause);
        this.subtype = reason;
    }

    public static NetworkIoException fromIoException(int dataType, IOException e) {
        String checkId = e.getMessage();
        int errorCode;
        // The checks run in order, and SocketTimeoutException is a subclass of
        // InterruptedIOException. It must be tested first to get 2002 instead of 1004.
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (checkId != null && StringUtil.toLowerInvariant(checkId).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }

        if (errorCode == 2007) {
            return new CleartextNotPermittedException(2007, e,
                    "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/"
                            + "issues/cleartext-not-permitted");
        }

        // The computed code goes in the first argument, and the caller's dataType becomes the
        // subtype.
        return new NetworkIoException(errorCode, dataType, e);
    }

    /**
     * Uses fixed code 2008 and subtype 1, with no cause.
     */
    public NetworkIoException() {
        super(2008);
        this.subtype = 1;
    }

    /**
     * Maps 2000 to 2001 like the first constructor, but needs no reason.
     */
    public NetworkIoException(int errorCode, IOException cause, String message) {
        super(message, cause, errorCode == 2000 ? 2001 : errorCode);
        this.subtype = 1;
    }
}
